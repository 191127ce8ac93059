/*
 * Checks the rules the persistence layer keeps, using the DAOs and converters directly. It covers
 * aborting inserts that clash with an existing row, embedded groups that were stored as null,
 * timestamps kept as text that sorts in time order, and list and id converters. JUnit builds a new
 * instance for every test, so each test gets its own empty in-memory database, and @After closes
 * it.
 */
package com.domain.persistence

import android.database.sqlite.SQLiteConstraintException
import com.domain.persistence.entities.JobEntity
import com.domain.persistence.entities.JobEntity.JobAction
import com.domain.persistence.entities.JobEntity.JobSource
import com.domain.persistence.entities.SeasonEntity
import com.domain.persistence.entities.embeded.Ids
import com.domain.persistence.entities.embeded.Rating
import com.domain.persistence.entities.embeded.UserAction
import converter.DateConverter
import converter.ListConverter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the DAOs rest on: conflict strategies, null embedded groups, stored text forms. */
@RunWith(RobolectricTestRunner::class)
class PersistenceRulesTest {
    private val db = memoryDatabase()

    @After
    fun close() = db.close()

    @Test
    fun abortRefusesTheClashingRow() {
        val job = JobEntity(JobAction.COLLECTION_ADD, JobSource.LOCAL, 1, 5, "show")
        db.jobDao().insert(job)
        // The second job differs only in created_at, so it clashes with the first. The DAO throws
        // a constraint exception instead of replacing the row, and the first job is left as the
        // only row for that source.
        assertThrows(SQLiteConstraintException::class.java) { db.jobDao().insert(job.copy(created_at = 9)) }
        assertEquals(listOf(job), db.jobDao().getJobsBySource(JobSource.LOCAL))

        val season = SeasonEntity(0, 1, 2, 1, false, false, general("S1"), false)
        // The returned row id is reused below, so the clash is on the season's own key even though
        // its number changes.
        val rowId = db.seasonDao().insert(season)
        assertThrows(SQLiteConstraintException::class.java) {
            db.seasonDao().insert(season.copy(_id = rowId, number = 2))
        }
    }

    @Test
    fun nullEmbeddedGroupsAreStoredAsNullAndReadBackEmpty() {
        // Both embedded groups are set to null before the insert. On reading back, general is not
        // null (its releaseDate reads 0 and its title null), and rating and userAction equal their
        // default objects, so callers get empty groups rather than null.
        val id = db.movieDao().insert(movie(Ids(1), null, null).apply { general = null; rating = null })
        val stored = db.movieDao().findById(id)!!
        assertNull(stored.general?.title)
        assertEquals(0L, stored.general?.releaseDate)
        assertEquals(Rating(), stored.rating)
        assertEquals(UserAction(), stored.userAction)
    }

    @Test
    fun storedTimestampsSortAsTextInTimeOrder() {
        val converter = DateConverter(4)
        // The times include a one-nanosecond step, a half-second step and a point 400 days earlier
        // (86,400 × 400 seconds). The text form must therefore order both sub-second digits and an
        // earlier year correctly.
        val times = listOf(t0, t0.plusMillis(500), t0.plusNanos(1), t0.minusSeconds(86_400 * 400), t0.plusSeconds(1))
        // Sorting by the stored text must give the same order as sorting the instants themselves,
        // and every instant must come back unchanged from its text.
        assertEquals(times.sorted(), times.sortedBy { converter.fromInstant(it) })
        times.forEach { assertEquals(it, converter.toInstant(converter.fromInstant(it))) }
        // Parsing also accepts text that has no fractional seconds.
        assertEquals(t0, converter.toInstant("2024-03-01T10:00:00Z"))
        assertNull(converter.fromInstant(null))
    }

    @Test
    fun listsKeepTheirItemsAndIdsDropThoseThatNameNothing() {
        // One name holds a comma and the other holds quotes, so the stored text must keep both to
        // split back into the same two items.
        val names = listOf("Drama, Crime", "\"Sci-Fi\"")
        assertEquals(names, ListConverter.toList(ListConverter.fromList(names)))
        assertNull(ListConverter.toList(ListConverter.fromList(null)))
        // safe() keeps only the tvdb id here: the other three values come back as an Ids with
        // defaults.
        assertEquals(Ids(tvdbid = 5), Ids(0, "", -1, 5).safe())
    }
}
