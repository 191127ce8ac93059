/*
 * Loads every row its query returns into a list of CategoryEntity objects, turning the three
 * stored enum strings back into enum values through CategoryDaoImpl's static converters.
 * CategoryDaoImpl.getAllCategories builds it with a query that takes no arguments and hands it to
 * a Room flow. That flow calls call() for the first emission and again each time the
 * CategoryEntity table changes, so one instance and its query serve many reads.
 */
package app.persistence.dao;

import android.database.Cursor;

import androidx.activity.k_2;
import androidx.room.RoomSQLiteQuery;

import com.domain.persistence.entities.CategoryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AllCategoriesCall implements Callable<List<CategoryEntity>> {
    public final CategoryDaoImpl dao;
    public final RoomSQLiteQuery query;

    public AllCategoriesCall(CategoryDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * Runs when the garbage collector reclaims this object, so the shared query is released once,
     * at the end of the callable's life, and not after each call().
     */
    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public final List<CategoryEntity> call() {
        Cursor cursor = k_2.W0(this.dao.database, this.query, false);
        try {
            // The six positions are taken once by column name before the loop and then reused for
            // every row.
            int columnIndexOrThrow = k_2.W(cursor, "category_source");
            int columnIndexOrThrow2 = k_2.W(cursor, "category_type");
            int columnIndexOrThrow3 = k_2.W(cursor, "category_id");
            int columnIndexOrThrow4 = k_2.W(cursor, "category_source_type");
            int columnIndexOrThrow5 = k_2.W(cursor, "category_name");
            int columnIndexOrThrow6 = k_2.W(cursor, "update_at");
            // The list is presized to the row count; a result with no rows gives an empty list,
            // never null.
            ArrayList categories = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // A stored string the converter doesn't know makes it throw
                // IllegalArgumentException out of call(); the finally block still closes the
                // cursor.
                CategoryEntity.Source source = CategoryDaoImpl.stringToSource(this.dao, cursor.getString(columnIndexOrThrow));
                CategoryEntity.Type type = CategoryDaoImpl.stringToType(this.dao, cursor.getString(columnIndexOrThrow2));
                int categoryId = cursor.getInt(columnIndexOrThrow3);
                CategoryEntity.SourceType sourceType = CategoryDaoImpl.stringToSourceType(this.dao, cursor.getString(columnIndexOrThrow4));
                // Only category_name is tested with isNull; the enum columns reach the converters
                // as strings, where null maps to null.
                CategoryEntity categoryEntity = new CategoryEntity(source, type, categoryId, sourceType, cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5), cursor.getLong(columnIndexOrThrow6));
                categories.add(categoryEntity);
            }
            return categories;
        } finally {
            cursor.close();
        }
    }
}
