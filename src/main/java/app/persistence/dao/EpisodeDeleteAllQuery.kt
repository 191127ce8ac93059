/*
 * Provides a reusable statement that deletes every EpisodeEntity row, with nothing to bind.
 */
package app.persistence.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class EpisodeDeleteAllQuery(db: RoomDatabase) : SharedSQLiteStatement(db) {
    override fun createQuery(): String {
        return "DELETE FROM EpisodeEntity"
    }
}
