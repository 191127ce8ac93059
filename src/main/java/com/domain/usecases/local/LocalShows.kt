/*
 * Maps a Generic and a 1-based page to one of the show DAO's recency queries, passing both an
 * explicit limit and an offset.
 */
package com.domain.usecases.local

import com.domain.persistence.MVDatabase
import com.domain.persistence.entities.CategoryEntity
import com.domain.persistence.entities.ShowEntity
import com.domain.usecases.trakt.TraktUseCase

/**
 * The library's shows for the LOCAL tabs: watched, collected or watchlisted, newest first, 20 a
 * page from page 1; any other Generic gives none.
 */
class LocalShows(val database: MVDatabase, mediaFactory: TraktUseCase) {

    fun load(generic: CategoryEntity.Generic, page: Int): List<ShowEntity> {
        // The offset and the limit of 20 agree, so page 2 reads rows 21 to 40.
        val skip = (page - 1) * 20
        return when (generic) {
            // Each show query takes the page length first, then the offset.
            CategoryEntity.Generic.Watched -> database.showDao().recentlyWatched(20, skip)
            CategoryEntity.Generic.Collections -> database.showDao().recentlyCollected(20, skip)
            CategoryEntity.Generic.WatchList -> database.showDao().recentlyWatchlisted(20, skip)
            else -> emptyList()
        }
    }
}
