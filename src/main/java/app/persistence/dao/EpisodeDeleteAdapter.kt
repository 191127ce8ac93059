/*
 * Deletes one EpisodeEntity row matched on _id: createQuery gives the statement with one
 * placeholder, and bind fills it with the entity's _id as a long.
 */
package app.persistence.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.domain.persistence.entities.EpisodeEntity

class EpisodeDeleteAdapter(db: RoomDatabase) : EntityDeletionOrUpdateAdapter<EpisodeEntity>(db) {
    override fun createQuery(): String {
        return "DELETE FROM `EpisodeEntity` WHERE `_id` = ?"
    }

    override fun bind(statement: SupportSQLiteStatement, entity: EpisodeEntity) {
        statement.bindLong(1, entity._id.toLong())
    }
}
