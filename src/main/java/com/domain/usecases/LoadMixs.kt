/*
 * Loads one page of a MIX category and emits it as the single result, choosing the loader by the
 * category's source. Library categories go to LoadMyList. Trakt list categories are fetched page
 * by page, turned into movie and show entities and stored through the media factory. TMDB
 * categories go to the TMDB list source.
 */
package com.domain.usecases

import app.catalog.UserProfile
import app.result.Result
import app.result.Success
import com.core.domain.base.UseCase
import com.core.domain.base.UseCaseParams
import com.domain.persistence.entities.CategoryEntity
import com.domain.persistence.entities.MovieEntity
import com.domain.persistence.entities.ShowEntity
import com.domain.usecases.local.LoadMyList
import com.domain.usecases.trakt.TRAKT_PAGE_SIZE
import com.domain.usecases.trakt.TraktListRepository
import com.domain.usecases.trakt.TraktWatchlist
import com.domain.usecases.trakt.fromTraktMovie
import com.domain.usecases.trakt.fromTraktShow
import com.domain.usecases.trakt.items
import kotlinx.coroutines.flow.FlowCollector
import mylist.MyListItem
import mylist.TmdbListSource

/**
 * Loads the MIX categories the movie and show loaders leave to it: the TMDB networks' shows, Trakt
 * lists and the library's lists.
 */
class LoadMixs(
    val watchlist: TraktWatchlist,
    val tmdbLists: TmdbListSource,
    val traktLists: TraktListRepository,
    val library: MixLibrary,
    val myList: LoadMyList,
    val profile: UserProfile
) : UseCase<LoadMixs.Params, List<MyListItem>>() {

    /**
     * page starts at 1.
     */
    data class Params(val categoryEntity: CategoryEntity, val page: Int = 1) : UseCaseParams

    override suspend fun FlowCollector<Result<List<MyListItem>>>.run(params: Params) {
        val category = params.categoryEntity
        // The page number goes unchanged to each loader, so 1 is the first page for all three
        // sources. For a Trakt list, the category id is the list id and TRAKT_PAGE_SIZE items are
        // asked for per page; an item with a movie becomes a MovieEntity, otherwise one with a
        // show becomes a ShowEntity, and an item with neither is dropped before storing.
        emit(Success(when (category.source) {
            // The library's lists, any type, as the my-list menu sorts and mixes them.
            CategoryEntity.Source.LOCAL -> myList.loadCategory(category, params.page)
            // A Trakt list by its id: its movies and shows, stored in the library.
            CategoryEntity.Source.TRAKT -> library.mediaFactory.store(
                traktLists.api.service().getListItems(category.id, params.page, TRAKT_PAGE_SIZE).items()
                    .mapNotNull { item ->
                        item.movie?.let { MovieEntity.fromTraktMovie(it) } ?: item.show?.let { ShowEntity.fromTraktShow(it) }
                    }
            )
            // A TV network's shows.
            CategoryEntity.Source.TMDB -> tmdbLists.load(category, params.page)
            else -> TODO()
        }))
    }
}
