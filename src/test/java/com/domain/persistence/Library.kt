/*
 * Shared helpers for the persistence tests. They provide an in-memory MVDatabase that allows
 * queries on the calling thread, and a fixed start instant. They also build movie, show, episode
 * and up-next rows, filling their many constructor slots with neutral values. aroundChange
 * captures a flow's value before and after a write.
 */
package com.domain.persistence

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.domain.persistence.entities.EpisodeEntity
import com.domain.persistence.entities.MovieEntity
import com.domain.persistence.entities.ShowEntity
import com.domain.persistence.entities.UpNextEpisodeEntity
import com.domain.persistence.entities.embeded.GeneralInfo
import com.domain.persistence.entities.embeded.Ids
import com.domain.persistence.entities.embeded.Rating
import com.domain.persistence.entities.embeded.UserAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.flow.withIndex
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import java.time.Instant

/** Test helpers: an in-memory MVDatabase and library rows. */
fun memoryDatabase(): MVDatabase =
    Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), MVDatabase::class.java)
        .allowMainThreadQueries().build()

/**
 * User-action times in the tests are offsets from this instant, so the expected orders depend only
 * on those offsets.
 */
val t0: Instant = Instant.parse("2024-03-01T10:00:00Z")

/**
 * Only the title varies; every other GeneralInfo field is null or 0.
 */
fun general(title: String?) = GeneralInfo(title, null, null, 0, null, null, null, null, null, null, null)

fun movie(ids: Ids, title: String?, user: UserAction?) = MovieEntity(0, ids, general(title), Rating(), user)

fun show(tmdb: Int, title: String, user: UserAction) =
    ShowEntity(0, Ids(tmdb), general(title), null, user, null, null, null, null, null, null, null, null, false, null)

fun episode(ids: Ids?, title: String, showTmdb: Int, season: Int, number: Int, user: UserAction?) =
    EpisodeEntity(0, ids, general(title), null, user, 1, 0, null, null, null, showTmdb, number, null, season, null,
        null, null, null, 0, 0, 0)

/**
 * The directors list holds one string, "a, b", not two entries; the DAO test reads it back as that
 * single element.
 */
fun upNext(ids: Ids, tvdbShow: Int, tmdbShow: Int, number: Int, user: UserAction) =
    UpNextEpisodeEntity(0, ids, general("E$number"), null, user, 1, tvdbShow, null, null, null, tmdbShow, number,
        null, 1, null, listOf("a, b"), null, null, 0, 0, 0)

/** The first value of the flow, then the next one after change() has run. */
fun <T> Flow<T>.aroundChange(change: () -> Unit): List<T> = runBlocking {
    // If the second value never comes, withTimeout fails the call after 10 seconds instead of
    // hanging.
    withTimeout(10_000) {
        // change() runs inside the collector once the first value has arrived, and take(2) stops
        // after the next one. The result is the value before the write and the flow's reaction to
        // it, for example a list of 3 rows, then 2.
        take(2).withIndex().map { if (it.index == 0) change(); it.value }.toList()
    }
}
