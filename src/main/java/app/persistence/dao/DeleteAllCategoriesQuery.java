package app.persistence.dao;

import androidx.room.q_2;
import androidx.room.z_2;

/**
 * Removes every row of CategoryEntity, with no filter.
 */
public final class DeleteAllCategoriesQuery extends z_2 {
    public DeleteAllCategoriesQuery(q_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "DELETE FROM CategoryEntity";
    }
}
