/*
 * Keeps the library in step with Trakt. store upserts each item, and for an item whose _id is
 * still 0 it writes the returned row id back, so the same objects come back. mergeWithTrakt
 * fetches the user's sync lists and watchlist once, matches each item by any shared id, and keeps
 * the later of the library's time and Trakt's for each field. Both methods change items in place
 * and return the list they were given.
 */
package com.domain.usecases.trakt

import com.domain.network.api.trakt.services.model.SyncShow
import com.domain.network.api.trakt.services.model.TraktIds
import com.domain.persistence.MVDatabase
import com.domain.persistence.entities.EpisodeEntity
import com.domain.persistence.entities.MovieEntity
import com.domain.persistence.entities.ShowEntity
import com.domain.persistence.entities.embeded.Ids
import com.domain.persistence.entities.embeded.UserAction
import mylist.MyListItem
import traktapi.TraktApiProvider
import java.io.IOException
import java.time.Instant

/**
 * The library side of the catalogue: stores the movies and shows the sources load, and merges the
 * user's Trakt state into library items.
 */
class TraktUseCase(val database: MVDatabase, val trakt: TraktApiProvider) {

    /**
     * Upserts each movie and show, merged with its stored row, and returns them with their row ids
     * and the stored user state.
     */
    fun store(items: List<MyListItem>): List<MyListItem> = items.onEach { item ->
        when (item) {
            is MovieEntity -> database.movieDao().upsert(item).let { if (item._id == 0L) item._id = it }
            is ShowEntity -> database.showDao().upsert(item).let { if (item._id == 0L) item._id = it }
        }
    }

    /**
     * Sets each item's watched, collected and watchlisted times to the later of its own and the
     * user's on Trakt. Without a signed-in user, or when Trakt cannot be reached, the items stay
     * as they are.
     */
    fun mergeWithTrakt(items: List<MyListItem>): List<MyListItem> {
        // With nothing to merge, or with no token, no request is made.
        if (items.isEmpty() || trakt.profile.traktToken == null) return items
        val service = trakt.service()
        // All five lists are fetched before any item is touched, so an IOException leaves every
        // item unchanged.
        try {
            val watchedMovies = service.getSyncMovies("watched").items()
            val collectedMovies = service.getSyncMovies("collection").items()
            val watchedShows = service.getSyncShows("watched").items()
            val collectedShows = service.getSyncShows("collection").items()
            // The watchlist mixes movies, shows and episodes, so each entry's movie, show and
            // episode may be null.
            val watchlist = service.getWatchlist().items()
            // Items of any other type are left alone.
            for (item in items) when (item) {
                is MovieEntity -> merge(
                    item,
                    watchedMovies.find { item.ids.matches(it.movie.ids) }?.last_watched_at,
                    collectedMovies.find { item.ids.matches(it.movie.ids) }?.collected_at,
                    watchlist.find { item.ids.matches(it.movie?.ids) }?.listed_at
                )
                is ShowEntity -> merge(
                    item,
                    watchedShows.find { item.ids.matches(it.show.ids) }?.last_watched_at,
                    collectedShows.find { item.ids.matches(it.show.ids) }?.last_collected_at,
                    watchlist.find { it.episode == null && item.ids.matches(it.show?.ids) }?.listed_at
                )
                is EpisodeEntity -> {
                    // The episode's show is matched by its tmdb and tvdb show ids only.
                    val show = Ids(tmdbid = item.tmdbShowID, tvdbid = item.tvdbShowID).safe()
                    // The search goes to the show, then the season by number, then the episode by
                    // number. A miss at any step gives null.
                    fun episode(shows: List<SyncShow>) =
                        shows.find { show.matches(it.show.ids) }?.seasons?.find { it.number == item.season }
                            ?.episodes?.find { it.number == item.number }
                    // Watchlisted episodes are matched by the episode's own ids, not by its
                    // show's.
                    merge(
                        item,
                        episode(watchedShows)?.last_watched_at,
                        episode(collectedShows)?.collected_at,
                        watchlist.find { item.ids.matches(it.episode?.ids) }?.listed_at
                    )
                }
            }
        } catch (e: IOException) {
            // Trakt is out of reach: the library's own state stands.
        }
        return items
    }

    /**
     * Returning early when Trakt has nothing keeps an item that has no user state from getting an
     * empty one.
     */
    private fun merge(item: MyListItem, watched: String?, collected: String?, listed: String?) {
        if (watched == null && collected == null && listed == null) return
        val state = item.userAction ?: UserAction()
        state.watched_at = later(state.watched_at, watched)
        state.collected_at = later(state.collected_at, collected)
        state.watchlist_at = later(state.watchlist_at, listed)
        item.userAction = state
    }

    /**
     * Trakt's ISO-8601 text replaces own only when it is strictly later. Equal times keep own, and
     * a null own always takes Trakt's time.
     */
    private fun later(own: Instant?, trakt: String?): Instant? {
        val time = trakt?.let { Instant.parse(it) } ?: return own
        return if (own == null || time.isAfter(own)) time else own
    }

    /**
     * True when any id that is set on this side equals Trakt's. A matching tmdb is enough even if
     * the trakt ids differ, and an id that is null here never matches.
     */
    private fun Ids?.matches(ids: TraktIds?): Boolean = this != null && ids != null &&
        (traktid != null && traktid == ids.trakt || tmdbid != null && tmdbid == ids.tmdb ||
            imdbid != null && imdbid == ids.imdb || tvdbid != null && tvdbid == ids.tvdb)
}
