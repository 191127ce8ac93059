/*
 * Provides the reusable statement that sets selected to 0 on every ProviderEntity row.
 */
package app.persistence.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class ProviderResetSelectionQuery(db: RoomDatabase) : SharedSQLiteStatement(db) {
    override fun createQuery(): String {
        return "UPDATE ProviderEntity SET selected = 0"
    }
}
