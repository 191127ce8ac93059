/*
 * Builds one page of a my-list category from the local database. loadCategory maps the category to
 * a Generic list kind and fetches rows through queryMovies, queryShows and queryEpisodes, or
 * through several of them for mixed categories. It then runs the page through
 * trakt.mergeWithTrakt, upserts the merged episodes and sorts the page in memory. The query
 * helpers and the final sort each read "pref_menu_mylist_sort_mode" again, so the DAO order and
 * the in-memory order match only if that value stays the same during the call.
 */
package com.domain.usecases.local

import android.content.SharedPreferences
import app.catalog.UserProfile
import com.domain.persistence.MVDatabase
import com.domain.persistence.entities.CategoryEntity
import com.domain.persistence.entities.EpisodeEntity
import mylist.MyListItem
import com.domain.usecases.UseCaseProvider
import com.domain.usecases.trakt.TraktUseCase

/**
 * Only database, trakt and preferences are kept as properties; userProfile and useCases are
 * constructor arguments that are not stored.
 */
class LoadMyList(
    val database: MVDatabase,
    userProfile: UserProfile,
    val trakt: TraktUseCase,
    val preferences: SharedPreferences,
    useCases: UseCaseProvider
) {

    /**
     * pageNum counts from 1. Up-next pages come straight from the DAO; every other page is merged,
     * has its episodes stored, and is sorted before it is returned.
     */
    suspend fun loadCategory(category: CategoryEntity, pageNum: Int): List<MyListItem> {
        val pageSize = 20
        // Page 1 skips 0 rows and page 3 skips (3 - 1) * 20 = 40; a pageNum below 1 gives a
        // negative skip.
        val skipCount = (pageNum - 1) * pageSize
        // category.id is used as an ordinal into Generic, so an id outside the range of Generic
        // values throws an index exception.
        val generic = CategoryEntity.Generic.values()[category.id]

        val result = when (category.type) {
            // Movies get only the skip count; the movie DAO decides how many rows a movie page
            // holds.
            CategoryEntity.Type.Movie -> queryMovies(generic, skipCount)
            CategoryEntity.Type.Show -> queryShows(generic, pageSize, skipCount)
            CategoryEntity.Type.Episode -> queryEpisodes(generic, pageSize, skipCount)
            CategoryEntity.Type.MIX -> {
                // Up next has its own DAO and returns here, so it skips the Trakt merge, the
                // episode upsert and the sort below.
                if (generic == CategoryEntity.Generic.UpNext) {
                    return database.upNextDao().upNext(skipCount)
                        .map { EpisodeEntity.fromUpNextEpisodeEntity(it) }
                }

                // Each included kind is fetched with the same skip count and appended in movie,
                // show, episode order, so a mixed page can hold up to one page of each kind; only
                // the sort further down mixes them.
                val list = mutableListOf<MyListItem>()
                // Movies and shows are included unless switched off, but episodes only when
                // switched on; with all three off the page is empty.
                if (preferences.getBoolean("pref_menu_include_movies", true)) {
                    list += queryMovies(generic, skipCount)
                }

                if (preferences.getBoolean("pref_menu_include_shows", true)) {
                    list += queryShows(generic, pageSize, skipCount)
                }

                if (preferences.getBoolean("pref_menu_include_episodes", false)) {
                    list += queryEpisodes(generic, pageSize, skipCount)
                }

                list
            }
        }

        // The merged result is copied into a mutable list so that sortWith can reorder it in
        // place.
        val merged = trakt.mergeWithTrakt(result).toMutableList()

        //Store the episodes of the current page
        merged.forEach {
            // Only EpisodeEntity items are written back; movies and shows in the merged page are
            // not stored here.
            if (it is EpisodeEntity) {
                database.episodeDao().upsert(it)
            }
        }

        // The sort mode is read again here. A value other than "recently", "az" or "za" leaves the
        // merged order as it is, and under "recently" only Watched, Collections and WatchList are
        // re-sorted.
        when (preferences.getString("pref_menu_mylist_sort_mode", "recently")) {
            "recently" -> {
                when (generic) {
                    // takeIf skips sorting when the page has zero or one items; the comparator
                    // puts the newest focus or watch date first.
                    CategoryEntity.Generic.Watched -> merged.takeIf { it.size > 1 }?.sortWith(
                        RecentlyWatchedComparator()
                    )
                    CategoryEntity.Generic.Collections -> merged.takeIf { it.size > 1 }
                        ?.sortWith(RecentlyCollectedComparator())
                    CategoryEntity.Generic.WatchList -> merged.takeIf { it.size > 1 }
                        ?.sortWith(RecentlyWatchlistedComparator())
                    else -> {
                    }
                }
            }
            "az" -> merged.takeIf { it.size > 1 }?.sortWith(AlphabeticalComparator())
            "za" -> merged.takeIf { it.size > 1 }?.sortWith(ReverseAlphabeticalComparator())
        }

        return merged
    }

    /**
     * Picks the episode DAO query for the sort mode and the list kind. Any other Generic value, or
     * an unknown or null sort mode, throws NoWhenBranchMatchedException.
     */
    fun queryEpisodes(
        generic: CategoryEntity.Generic,
        pageSize: Int,
        skipCount: Int
    ) = when (preferences.getString("pref_menu_mylist_sort_mode", "recently")) {
        "recently" -> when (generic) {
            CategoryEntity.Generic.WatchList -> database.episodeDao()
                .recentlyWatchlisted(pageSize, skipCount)
            CategoryEntity.Generic.Collections -> database.episodeDao()
                .recentlyCollected(pageSize, skipCount)
            CategoryEntity.Generic.Watched -> database.episodeDao()
                .recentlyWatched(pageSize, skipCount)
            else -> throw NoWhenBranchMatchedException()
        }
        "az" -> when (generic) {
            CategoryEntity.Generic.WatchList -> database.episodeDao()
                .watchlistSorted(pageSize, skipCount, ascending = true)
            CategoryEntity.Generic.Collections -> database.episodeDao()
                .collectionsSorted(pageSize, skipCount, ascending = true)
            CategoryEntity.Generic.Watched -> database.episodeDao()
                .watchedSorted(pageSize, skipCount, ascending = true)
            else -> throw NoWhenBranchMatchedException()
        }
        "za" -> when (generic) {
            CategoryEntity.Generic.WatchList -> database.episodeDao()
                .watchlistSorted(pageSize, skipCount, ascending = false)
            CategoryEntity.Generic.Collections -> database.episodeDao()
                .collectionsSorted(pageSize, skipCount, ascending = false)
            CategoryEntity.Generic.Watched -> database.episodeDao()
                .watchedSorted(pageSize, skipCount, ascending = false)
            else -> throw NoWhenBranchMatchedException()
        }
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Uses the same mapping as queryEpisodes, but against the show DAO, and throws in the same
     * cases for unmatched list kinds or sort modes.
     */
    fun queryShows(generic: CategoryEntity.Generic, pageSize: Int, skipCount: Int) =
        when (preferences.getString("pref_menu_mylist_sort_mode", "recently")) {
            "recently" -> when (generic) {
                CategoryEntity.Generic.WatchList -> database.showDao()
                    .recentlyWatchlisted(pageSize, skipCount)
                CategoryEntity.Generic.Collections -> database.showDao()
                    .recentlyCollected(pageSize, skipCount)
                CategoryEntity.Generic.Watched -> database.showDao()
                    .recentlyWatched(pageSize, skipCount)
                else -> throw NoWhenBranchMatchedException()
            }
            "az" -> when (generic) {
                CategoryEntity.Generic.WatchList -> database.showDao()
                    .watchlistSorted(pageSize, skipCount, ascending = true)
                CategoryEntity.Generic.Collections -> database.showDao()
                    .collectionsSorted(pageSize, skipCount, ascending = true)
                CategoryEntity.Generic.Watched -> database.showDao()
                    .watchedSorted(pageSize, skipCount, ascending = true)
                else -> throw NoWhenBranchMatchedException()
            }
            "za" -> when (generic) {
                CategoryEntity.Generic.WatchList -> database.showDao()
                    .watchlistSorted(pageSize, skipCount, ascending = false)
                CategoryEntity.Generic.Collections -> database.showDao()
                    .collectionsSorted(pageSize, skipCount, ascending = false)
                CategoryEntity.Generic.Watched -> database.showDao()
                    .watchedSorted(pageSize, skipCount, ascending = false)
                else -> throw NoWhenBranchMatchedException()
            }
            else -> throw NoWhenBranchMatchedException()
        }

    /**
     * Unlike the show and episode helpers, movie queries take no page size, and "az" and "za"
     * reach DAO calls that have no direction argument.
     */
    fun queryMovies(generic: CategoryEntity.Generic, skipCount: Int) =
        when (preferences.getString("pref_menu_mylist_sort_mode", "recently")) {
            "recently" -> when (generic) {
                CategoryEntity.Generic.WatchList -> database.movieDao()
                    .recentlyWatchlisted(skipCount)
                CategoryEntity.Generic.Collections -> database.movieDao()
                    .recentlyCollected(skipCount)
                CategoryEntity.Generic.Watched -> database.movieDao().recentlyWatched(skipCount)
                else -> throw NoWhenBranchMatchedException()
            }
            "az" -> when (generic) {
                CategoryEntity.Generic.WatchList -> database.movieDao().watchlist(skipCount)
                CategoryEntity.Generic.Collections -> database.movieDao().collections(skipCount)
                CategoryEntity.Generic.Watched -> database.movieDao().watched(skipCount)
                else -> throw NoWhenBranchMatchedException()
            }
            "za" -> when (generic) {
                // These calls are the same as in the "az" branch; for "za" the descending order
                // comes only from ReverseAlphabeticalComparator in loadCategory.
                CategoryEntity.Generic.WatchList -> database.movieDao().watchlist(skipCount)
                CategoryEntity.Generic.Collections -> database.movieDao().collections(skipCount)
                CategoryEntity.Generic.Watched -> database.movieDao().watched(skipCount)
                else -> throw NoWhenBranchMatchedException()
            }
            else -> throw NoWhenBranchMatchedException()
        }
}
