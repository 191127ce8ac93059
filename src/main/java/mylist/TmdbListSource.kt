package mylist

import app.catalog.UserProfile
import app.tmdb.TmdbApiProvider
import com.domain.persistence.entities.CategoryEntity
import com.domain.persistence.entities.ShowEntity
import com.uwetrottmann.tmdb2.DiscoverTvBuilder
import com.uwetrottmann.tmdb2.entities.DiscoverFilter
import com.uwetrottmann.tmdb2.services.DiscoverService

/**
 * Lists on TMDB, for the MIX categories: a category's id is a TV network's (Netflix, Hulu...).
 */
class TmdbListSource(
    val apiProvider: TmdbApiProvider,
    val profile: UserProfile
) {
    /** One page of 20 of the network's shows, as TMDB's discover gives them; a failed call gives an empty page. */
    fun load(category: CategoryEntity, page: Int): List<ShowEntity> =
        DiscoverTvBuilder(apiProvider.retrofit().create(DiscoverService::class.java))
            .with_networks(DiscoverFilter(category.id)).page(page).build().execute().body()?.results.orEmpty()
            .map { ShowEntity.fromTmdbShow(it) }
}
