/*
 * Deletes one MovieEntity row matched on _id: createQuery gives the statement with one
 * placeholder, and bind fills it with the entity's _id as a long.
 */
package app.persistence.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.domain.persistence.entities.MovieEntity

class MovieDeleteAdapter(db: RoomDatabase) : EntityDeletionOrUpdateAdapter<MovieEntity>(db) {
    override fun createQuery(): String {
        return "DELETE FROM `MovieEntity` WHERE `_id` = ?"
    }

    override fun bind(statement: SupportSQLiteStatement, entity: MovieEntity) {
        statement.bindLong(1, entity._id.toLong())
    }
}
