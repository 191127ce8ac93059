package app.persistence.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * Provides a reusable statement that deletes every ProviderEntity row, with nothing to bind.
 */
class ProviderDeleteAllQuery(db: RoomDatabase) : SharedSQLiteStatement(db) {
    override fun createQuery(): String {
        return "DELETE FROM ProviderEntity"
    }
}
