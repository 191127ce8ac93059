/*
 * Runs the library DAOs of an in-memory MVDatabase through paging, ordering, lookup by any one id,
 * and upsert, using the shared row builders and aroundChange. Movie pages take only an offset and
 * hold at most 20 rows, while the show and episode queries take a limit and an offset. An upsert
 * updates the row matched by an id, or for episodes by show, season and number, and returns that
 * row's id. It keeps stored fields the incoming row leaves empty.
 */
package com.domain.persistence

import app.persistence.dao.SeasonDaoImpl
import com.domain.persistence.entities.SeasonEntity
import com.domain.persistence.entities.embeded.Ids
import com.domain.persistence.entities.embeded.UserAction
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Movies, shows, seasons, episodes and up-next episodes through MVDatabase and its DAOs. */
@RunWith(RobolectricTestRunner::class)
class LibraryDaoTest {
    private val db = memoryDatabase()

    @After
    fun close() = db.close()

    @Test
    fun moviesPageByUserTimeAndTitle() {
        val dao = db.movieDao()
        // The later a movie was watchlisted, the earlier its title.
        repeat(25) { dao.insert(movie(Ids(it + 1), "M%02d".format(24 - it), UserAction(watchlist_at = t0.plusMillis(it * 500L)))) }
        dao.insert(movie(Ids(100), "Seen", UserAction(watched_at = t0)))
        dao.insert(movie(Ids(101), "Owned", UserAction(collected_at = t0)))

        // Newest first gives M00, then M01. Offset 20 leaves the last 5 of the 25, and the watched
        // and collected movies are not included.
        assertEquals(listOf("M00", "M01"), dao.recentlyWatchlisted(0).take(2).map { it.general?.title })
        assertEquals(20, dao.recentlyWatchlisted(0).size)
        assertEquals(5, dao.recentlyWatchlisted(20).size)
        // The watchlist query starts from M24, the oldest entry, unlike recentlyWatchlisted's
        // newest-first order.
        assertEquals("M24", dao.watchlist(0).first().general?.title)
        // Seen has only watched_at and Owned only collected_at, so each appears only in its own
        // two lists.
        assertEquals(listOf("Seen"), dao.recentlyWatched(0).map { it.general?.title })
        assertEquals(listOf("Seen"), dao.watched(0).map { it.general?.title })
        assertEquals(listOf("Owned"), dao.recentlyCollected(0).map { it.general?.title })
        assertEquals(listOf("Owned"), dao.collections(0).map { it.general?.title })
    }

    @Test
    fun showsPageByUserTimeAndTitle() {
        val dao = db.showDao()
        dao.insert(show(1, "A", UserAction(focus_at = t0.plusSeconds(2), collected_at = t0)))
        dao.insert(show(2, "C", UserAction(focus_at = t0.plusSeconds(1), watched_at = t0, collected_at = t0)))
        dao.insert(show(3, "B", UserAction(watched_at = t0.plusSeconds(9), watchlist_at = t0)))

        // A has no watched_at yet is listed first, and B, watched last, comes last. The order
        // follows focus_at, newest first, with B, which has none, at the end.
        assertEquals(listOf("A", "C", "B"), dao.recentlyWatched(20, 0).map { it.general?.title })
        // Limit 1 and offset 1 give the second row of that order.
        assertEquals(listOf("C"), dao.recentlyWatched(1, 1).map { it.general?.title })
        // Only A and C have collected_at, and they share the same time.
        assertEquals(listOf("A", "C"), dao.collectionsSorted(20, 0, ascending = true).map { it.general?.title })
        // B was watched later than C yet comes second, which matches a descending title sort
        // rather than a time sort.
        assertEquals(listOf("C", "B"), dao.watchedSorted(20, 0, ascending = false).map { it.general?.title })
        assertEquals(2, dao.recentlyCollected(20, 0).size)
        // Only B has watchlist_at.
        assertEquals(listOf("B"), dao.recentlyWatchlisted(20, 0).map { it.general?.title })
        assertEquals(listOf("B"), dao.watchlistSorted(20, 0, ascending = true).map { it.general?.title })
    }

    @Test
    fun moviesAndShowsAreFoundAndObservedByAnyId() {
        val movies = db.movieDao()
        // insert returns the new row id, compared with findById's _id below. Here Ids takes the
        // tmdb, imdb and trakt ids by position.
        val id = movies.insert(movie(Ids(603, "tt0133093", 481), "Matrix", null))
        // The imdb id alone is enough to find the row.
        assertEquals("Matrix", movies.findByIds(Ids(imdbid = "tt0133093"))?.general?.title)
        assertEquals(id, movies.findById(id)?._id)
        // A tmdb id of 0 with an unknown trakt id finds nothing.
        assertNull(movies.findByIds(Ids(tmdbid = 0, traktid = 7)))
        assertEquals(id, runBlocking { movies.observeMovie(Ids(traktid = 481)).first() }?._id)

        val shows = db.showDao()
        shows.insert(show(1399, "Thrones", UserAction()))
        assertEquals("Thrones", shows.findByIds(Ids(tmdbid = 1399))?.general?.title)
        // The first Thrones row has only tmdb id 1399, so the flow first emits null. Inserting a
        // row with this imdb id makes it emit that row.
        val seen = shows.observeShow(Ids(imdbid = "tt0944947")).aroundChange {
            shows.insert(show(1, "Thrones", UserAction()).copy(ids = Ids(imdbid = "tt0944947")))
        }
        assertEquals(listOf(null, "Thrones"), seen.map { it?.general?.title })
    }

    @Test
    fun upsertMergesTheStoredRow() {
        val dao = db.movieDao()
        // The first upsert inserts and returns the new row id.
        val rowId = dao.upsert(movie(Ids(603, "tt0133093"), "Matrix", UserAction(watchlist_at = t0)))
        // A catalogue copy: another title, one id only and no user state.
        assertEquals(1L, dao.upsert(movie(Ids(603), "The Matrix", null)))

        // The second upsert matched row 1 by tmdb id 603. The stored row took the new title but
        // kept the imdb id and watchlist time that the copy lacked, so it is still on the
        // watchlist.
        val stored = dao.findById(rowId)!!
        assertEquals(1, dao.recentlyWatchlisted(0).size)
        assertEquals("The Matrix", stored.general?.title)
        assertEquals("tt0133093", stored.ids.imdbid)
        assertEquals(t0, stored.userAction?.watchlist_at)
    }

    @Test
    fun seasonsAreKeptBySeriesAndNumber() {
        // The calls below go through SeasonDaoImpl; the cast throws if seasonDao() returns any
        // other class.
        val dao = db.seasonDao() as SeasonDaoImpl
        // Seasons built here differ only in title, so the second upsert must find the first and
        // return its row id 1.
        fun season(title: String) = SeasonEntity(0, 1399, 121361, 1, false, true, general(title), false)
        val rowId = dao.upsert(season("Season 1"))
        assertEquals(1L, dao.upsert(season("Winter")))

        // The arguments go number first, then the series id; number 2 of the same series finds
        // nothing.
        val stored = dao.findBySeriesAndNumber(1, 121361)!!
        assertEquals(rowId, stored._id)
        assertEquals("Winter", stored.generalInfo.title)
        // update matches the stored row's key and changes seen, returning 1.
        assertEquals(1, dao.update(stored.copy(seen = true)))
        assertEquals(true, dao.findBySeriesAndNumber(1, 121361)?.seen)
        assertNull(dao.findBySeriesAndNumber(2, 121361))
    }

    @Test
    fun episodesPageAndUpsertByShowSeasonAndNumber() {
        val dao = db.episodeDao()
        dao.upsert(episode(Ids(11), "Pilot", 1399, 1, 1, UserAction(collected_at = t0)))
        dao.upsert(episode(Ids(12), "Second", 1399, 1, 2, UserAction(collected_at = t0.plusSeconds(1))))
        dao.upsert(episode(Ids(13), "Other", 7, 1, 1, UserAction(watchlist_at = t0)))
        // No ids: found by show, season and number.
        assertEquals(1L, dao.upsert(episode(Ids(), "Pilot!", 1399, 1, 1, null)))

        // The id-less upsert changed Pilot's title but not its collected_at t0, since its null
        // user state did not clear the stored one. Newest first gives Second (t0+1s), then Pilot!.
        assertEquals(listOf("Second", "Pilot!"), dao.recentlyCollected(20, 0).map { it.general?.title })
        // Ascending order puts Pilot! before Second, matching a title sort.
        assertEquals(listOf("Pilot!", "Second"), dao.collectionsSorted(20, 0, ascending = true).map { it.general?.title })
        assertEquals(listOf("Other"), dao.recentlyWatchlisted(20, 0).map { it.general?.title })
        // Only the two rows of show 1399 are returned; the show-7 episode is left out.
        assertEquals(2, dao.getEpisodesByShow(1399).size)
        // findBySeasonAndNumber takes no show; season 1, number 2 fits only Second.
        assertEquals("Second", dao.findBySeasonAndNumber(1, 2)?.general?.title)
        // The tmdb id 11 and collected_at both survived the id-less upsert.
        assertEquals(t0, dao.findByIds(Ids(11))?.userAction?.collected_at)
        assertEquals("Second", runBlocking { dao.observeEpisodes(Ids(12)).first() }?.general?.title)
    }

    @Test
    fun upNextListsFindsAndDeletesBySeries() {
        val dao = db.upNextDao()
        dao.insert(upNext(Ids(21), 55, 1399, 1, UserAction(focus_at = t0, watched_at = t0.plusSeconds(5))))
        dao.insert(upNext(Ids(22), 66, 1400, 1, UserAction(focus_at = t0.plusSeconds(1), watched_at = t0)))
        // The upsert matches by tmdb id 21 and returns row 1, updating its focus_at to t0+9s.
        assertEquals(1L, dao.upsert(upNext(Ids(21), 55, 1399, 1, UserAction(focus_at = t0.plusSeconds(9), watched_at = t0.plusSeconds(5)))))

        // getAll keeps row order, 21 then 22, so the upsert did not move 21 to a new row.
        assertEquals(listOf(21, 22), runBlocking { dao.getAll().first() }.map { it?.ids?.tmdbid })
        // upNext orders differently from getAll and puts 22 first.
        assertEquals(listOf(22, 21), dao.upNext(0).map { it.ids?.tmdbid })
        // The row is found by tmdb show id 1400, season 1 and number 1.
        assertEquals(listOf("a, b"), dao.findByTmdbEpisode(1400, 1, 1)?.directors)
        // An episode whose own tvdb id is another show's series id gets a row of its own.
        assertEquals(3L, dao.upsert(upNext(Ids(23, tvdbid = 55), 77, 1401, 1, UserAction(focus_at = t0))))
        // Series id 0 with null matches no row and deletes 0.
        assertEquals(0, dao.deleteBySeriesIds(0, null))
        // Two rows carry 55, one as tvdbShow and one as the episode's own tvdb id, yet only one is
        // deleted, so only one of those fields is matched.
        assertEquals(1, dao.deleteBySeriesIds(55, null))
        // deleteAll empties the table, so the next page is empty.
        dao.deleteAll()
        assertEquals(0, dao.upNext(0).size)
    }
}
