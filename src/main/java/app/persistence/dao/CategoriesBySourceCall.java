/*
 * Turns the rows of getCategoriesBySource's query, whose single argument already holds the source,
 * into a list of CategoryEntity, newest update_at first as the SQL orders them. It follows
 * AllCategoriesCall step for step; only the query it receives differs. Room's flow invokes call()
 * on first collection and after each change to the CategoryEntity table, always reusing the same
 * bound query.
 */
package app.persistence.dao;

import android.database.Cursor;

import androidx.activity.k_2;
import androidx.room.RoomSQLiteQuery;

import com.domain.persistence.entities.CategoryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CategoriesBySourceCall implements Callable<List<CategoryEntity>> {
    public final CategoryDaoImpl dao;
    public final RoomSQLiteQuery query;

    public CategoriesBySourceCall(CategoryDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * The query is bound once in getCategoriesBySource and reused across calls, so it is released
     * only here, when this object is finalized.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public final List<CategoryEntity> call() {
        // The cursor is closed in the finally block on every path, including an exception from a
        // converter.
        Cursor cursor = k_2.W0(this.dao.database, this.query, false);
        try {
            int columnIndexOrThrow = k_2.W(cursor, "category_source");
            int columnIndexOrThrow2 = k_2.W(cursor, "category_type");
            int columnIndexOrThrow3 = k_2.W(cursor, "category_id");
            int columnIndexOrThrow4 = k_2.W(cursor, "category_source_type");
            int columnIndexOrThrow5 = k_2.W(cursor, "category_name");
            int columnIndexOrThrow6 = k_2.W(cursor, "update_at");
            // When the bound source was null, the WHERE clause compares with NULL, matches
            // nothing, and the result is an empty list.
            ArrayList categories = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                CategoryEntity.Source source = CategoryDaoImpl.stringToSource(this.dao, cursor.getString(columnIndexOrThrow));
                CategoryEntity.Type type = CategoryDaoImpl.stringToType(this.dao, cursor.getString(columnIndexOrThrow2));
                int categoryId = cursor.getInt(columnIndexOrThrow3);
                CategoryEntity.SourceType sourceType = CategoryDaoImpl.stringToSourceType(this.dao, cursor.getString(columnIndexOrThrow4));
                // Values go to the CategoryEntity constructor in the order source, type, id,
                // source type, name, update time.
                CategoryEntity categoryEntity = new CategoryEntity(source, type, categoryId, sourceType, cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5), cursor.getLong(columnIndexOrThrow6));
                categories.add(categoryEntity);
            }
            return categories;
        } finally {
            cursor.close();
        }
    }
}
