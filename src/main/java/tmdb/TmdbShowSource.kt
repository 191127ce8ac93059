/*
 * Loads one page of a TMDB chart for a category. The category's id is mapped to a Generic constant
 * by ordinal, the movie or TV service is chosen from the category type, and the Retrofit call runs
 * synchronously on the calling thread. Movie results become MovieEntity and show results become
 * ShowEntity, and the list is then cast unchecked to the caller's T.
 */
package tmdb

import app.catalog.UserProfile
import app.tmdb.TmdbApiProvider
import com.domain.persistence.entities.CategoryEntity
import com.domain.persistence.entities.CategoryEntity.Generic
import com.domain.persistence.entities.MovieEntity
import com.domain.persistence.entities.ShowEntity
import com.uwetrottmann.tmdb2.services.MoviesService
import com.uwetrottmann.tmdb2.services.TvService
import mylist.MyListItem

/**
 * TMDB's charts: for a Movie category popular, now playing, upcoming or top rated movies, for a
 * Show category popular, airing today, on TV or top rated shows, by the category's Generic id.
 */
class TmdbShowSource(val apiProvider: TmdbApiProvider, profile: UserProfile) {

    /**
     * One page of 20; an id that names no chart of the type, or a failed call, gives an empty page.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : MyListItem> load(entity: CategoryEntity, page: Int): List<T> {
        // getOrNull turns an id outside the enum's range, such as -1 or one past the last
        // constant, into null. That falls to the else branch and gives an empty page.
        val generic = CategoryEntity.Generic.values().getOrNull(entity.id)
        val items: List<MyListItem> = if (entity.type == CategoryEntity.Type.Movie) {
            val movies = apiProvider.retrofit().create(MoviesService::class.java)
            when (generic) {
                Generic.Popular -> movies.popular(page, null, null)
                Generic.NowPLaying -> movies.nowPlaying(page, null, null)
                Generic.Upcomming -> movies.upcoming(page, null, null)
                Generic.TopRated -> movies.topRated(page, null, null)
                else -> null
            }?.execute()?.body()?.results.orEmpty().map { MovieEntity.fromTmdbMovie(it) }
        } else {
            // Any type other than Movie, not only Show, is served from TvService.
            val shows = apiProvider.retrofit().create(TvService::class.java)
            // Constants that name only a movie chart, such as Upcomming, match no branch here and
            // give an empty page.
            when (generic) {
                Generic.Popular -> shows.popular(page, null)
                Generic.AiringToday -> shows.airingToday(page, null)
                Generic.OnTv -> shows.onTheAir(page, null)
                Generic.TopRated -> shows.topRated(page, null)
                else -> null
            }?.execute()?.body()?.results.orEmpty().map { ShowEntity.fromTmdbShow(it) }
        }
        // The cast is unchecked: asking for List<ShowEntity> with a Movie category compiles, and
        // fails only when an element is read as the wrong type.
        return items as List<T>
    }
}
