/*
 * Fetches one page of recommended movies or shows, choosing the endpoint by the category's type,
 * and stores the results through TraktUseCase.store, which fills in their row ids.
 */
package com.domain.usecases.trakt

import app.catalog.UserProfile
import com.domain.persistence.entities.CategoryEntity
import com.domain.persistence.entities.MovieEntity
import com.domain.persistence.entities.ShowEntity
import mylist.MyListItem
import traktapi.TraktApiProvider

/**
 * Trakt's recommendations of movies or shows for the signed-in user.
 */
class RecommendedSource(
    val traktApi: TraktApiProvider,
    profile: UserProfile,
    val mediaFactory: TraktUseCase,
    api: TraktApiProvider
) {

    /**
     * One page of the category's type (movies for a Movie category, else shows), stored in the
     * library; a failed call gives an empty page.
     */
    fun load(entity: CategoryEntity, page: Int): List<MyListItem> = mediaFactory.store(
        if (entity.type == CategoryEntity.Type.Movie) {
            // As with the popular lists, the answer holds bare movies that are mapped directly. At
            // most TRAKT_PAGE_SIZE (20) come back per call.
            traktApi.service().getRecommendedMovies(page, TRAKT_PAGE_SIZE).items().map { MovieEntity.fromTraktMovie(it) }
        } else {
            traktApi.service().getRecommendedShows(page, TRAKT_PAGE_SIZE).items().map { ShowEntity.fromTraktShow(it) }
        }
    )
}
