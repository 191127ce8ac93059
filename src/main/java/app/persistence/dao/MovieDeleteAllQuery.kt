/*
 * Provides a reusable statement that deletes every MovieEntity row, with nothing to bind.
 */
package app.persistence.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class MovieDeleteAllQuery(db: RoomDatabase) : SharedSQLiteStatement(db) {
    override fun createQuery(): String {
        return "DELETE FROM MovieEntity"
    }
}
