/*
 * Deletes one ProviderEntity row matched on authority. For a null authority, bind puts SQL NULL in
 * the placeholder; NULL equals no value, so nothing is deleted then.
 */
package app.persistence.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.domain.persistence.entities.ProviderEntity

class ProviderDeleteAdapter(db: RoomDatabase) : EntityDeletionOrUpdateAdapter<ProviderEntity>(db) {
    override fun createQuery(): String {
        return "DELETE FROM `ProviderEntity` WHERE `authority` = ?"
    }

    override fun bind(statement: SupportSQLiteStatement, entity: ProviderEntity) {
        if (entity.authority == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, entity.authority)
        }
    }
}
