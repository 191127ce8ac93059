/*
 * Provides the reusable delete statement that ProviderDaoImpl.deleteByAuthority binds with one
 * authority value.
 */
package app.persistence.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class ProviderDeleteByAuthorityQuery(db: RoomDatabase) : SharedSQLiteStatement(db) {
    override fun createQuery(): String {
        return "DELETE FROM ProviderEntity Where authority=?"
    }
}
