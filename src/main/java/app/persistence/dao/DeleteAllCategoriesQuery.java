/*
 * Holds a reusable Room statement whose SQL removes every row from CategoryEntity, with no
 * arguments or conditions.
 */
package app.persistence.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllCategoriesQuery extends SharedSQLiteStatement {
    public DeleteAllCategoriesQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM CategoryEntity";
    }
}
