/*
 * Fetches genres with a blocking execute call, so it must be called off the main thread. The
 * service's one parameter is passed as null.
 */
package category

import app.tmdb.TmdbApiProvider
import com.domain.persistence.entities.CategoryEntity
import com.uwetrottmann.tmdb2.services.GenresService

/**
 * TMDB's genres of movies or shows as Genre categories, the genre id as the category id; a failed
 * call gives none.
 */
class CategorySource(val apiProvider: TmdbApiProvider) {

    fun categories(type: CategoryEntity.Type): List<CategoryEntity> {
        val genres = apiProvider.retrofit().create(GenresService::class.java)
        val call = if (type == CategoryEntity.Type.Movie) genres.movie(null) else genres.tv(null)
        // A response without a body gives an empty list, and genres without an id are dropped.
        return call.execute().body()?.genres.orEmpty().mapNotNull { genre ->
            genre.id?.let { CategoryEntity(CategoryEntity.Source.TMDB, type, it, CategoryEntity.SourceType.Genre, genre.name) }
        }
    }
}
