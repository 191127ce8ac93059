/*
 * Maps a Generic and a 1-based page to one of the movie DAO's recency queries, passing the row
 * offset the page gives.
 */
package com.domain.usecases.local

import com.domain.persistence.MVDatabase
import com.domain.persistence.entities.CategoryEntity
import com.domain.persistence.entities.MovieEntity
import com.domain.usecases.trakt.TraktUseCase

/**
 * The library's movies for the LOCAL tabs: watched, collected or watchlisted, newest first, 20 a
 * page from page 1; any other Generic gives none.
 */
class LocalMoviesSource(val database: MVDatabase, mediaFactory: TraktUseCase) {

    fun load(generic: CategoryEntity.Generic, page: Int): List<MovieEntity> {
        // Page 1 skips no rows and page 3 skips 40.
        val skip = (page - 1) * 20
        return when (generic) {
            // Only the offset is passed to the movie queries, with no row limit.
            CategoryEntity.Generic.Watched -> database.movieDao().recentlyWatched(skip)
            CategoryEntity.Generic.Collections -> database.movieDao().recentlyCollected(skip)
            CategoryEntity.Generic.WatchList -> database.movieDao().recentlyWatchlisted(skip)
            else -> emptyList()
        }
    }
}
