/*
 * Deletes the rows of one series: placeholders 1 to 3 take a tmdb id and 4 to 6 a tvdb id; a null
 * or non-positive id matches nothing.
 */
package app.persistence.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpNextEpisodeDeleteBySeriesQuery(db: RoomDatabase) :
    SharedSQLiteStatement(db) {
    override fun createQuery(): String {
        return "DELETE FROM UpNextEpisodeEntity WHERE ((? IS NOT NULL AND ? > 0 AND series_tmdb_id=?) OR (? IS NOT NULL AND ? > 0 AND series_tvdb_id=?))"
    }
}
