/*
 * Stores, deletes and queries CategoryEntity rows in a Room database. Writes go through two
 * adapters whose SQL and bind code are set up in the constructor, and each write runs in its own
 * transaction. Reads return Flows backed by AllCategoriesCall and CategoriesBySourceCall, which
 * call back into the static string-to-enum converters here. The three enums are stored as text
 * equal to their constant names, so each to-string method and its from-string partner must stay
 * inverse for rows written by bind to read back as the same values.
 */
package app.persistence.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.domain.persistence.entities.CategoryEntity;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public final class CategoryDaoImpl implements CategoryDao {
    /**
     * Shared with the callables, which open their cursors on it.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter<CategoryEntity> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<CategoryEntity> deletionAdapter;

    /**
     * Maps each of the five Source values to its own name, e.g. TRAKT to "TRAKT"; null returns
     * null, and any value not listed throws IllegalArgumentException.
     */
    public static String sourceToString(CategoryEntity.Source source) {
        if (source == null) {
            return null;
        }
        switch (source) {
            case TMDB:
                return "TMDB";
            case TRAKT:
                return "TRAKT";
            case TVDB:
                return "TVDB";
            case IMDB:
                return "IMDB";
            case LOCAL:
                return "LOCAL";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + source);
        }
    }

    public CategoryDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<CategoryEntity>(database) {
            @Override
            public final String createQuery() {
                // OR REPLACE makes a row that clashes with an existing one on a unique constraint
                // overwrite it instead of failing the insert.
                return "INSERT OR REPLACE INTO `CategoryEntity` (`category_source`,`category_type`,`category_id`,`category_source_type`,`category_name`,`update_at`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, CategoryEntity categoryEntity) {
                if (categoryEntity.getSource() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, sourceToString(categoryEntity.getSource()));
                }
                if (categoryEntity.getType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, typeToString(CategoryDaoImpl.this, categoryEntity.getType()));
                }
                // The id and update time are bound with bindLong without any null check.
                statement.bindLong(3, categoryEntity.getId());
                if (categoryEntity.getSourceType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, sourceTypeToString(CategoryDaoImpl.this, categoryEntity.getSourceType()));
                }
                if (categoryEntity.getName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, categoryEntity.getName());
                }
                statement.bindLong(6, categoryEntity.getUpdateAt());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<CategoryEntity>(database) {
            @Override
            public final String createQuery() {
                // The delete matches on source, type, id and source type only, so an entity whose
                // name or update time differs from the stored row still removes it.
                return "DELETE FROM `CategoryEntity` WHERE `category_source` = ? AND `category_type` = ? AND `category_id` = ? AND `category_source_type` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, CategoryEntity categoryEntity) {
                if (categoryEntity.getSource() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, sourceToString(categoryEntity.getSource()));
                }
                if (categoryEntity.getType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, typeToString(CategoryDaoImpl.this, categoryEntity.getType()));
                }
                statement.bindLong(3, categoryEntity.getId());
                if (categoryEntity.getSourceType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, sourceTypeToString(CategoryDaoImpl.this, categoryEntity.getSourceType()));
                }
            }
        };
        new DeleteAllCategoriesQuery(database);
    }

    /**
     * The CategoryDaoImpl argument is only checked: a null one throws NullPointerException from
     * getClass() before conversion. Movie, Show, Episode and MIX map to their own names, and null
     * maps to null.
     */
    public static String typeToString(CategoryDaoImpl categoryDaoImpl, CategoryEntity.Type type) {
        categoryDaoImpl.getClass();

        if (type == null) {
            return null;
        }
        switch (type) {
            case Movie:
                return "Movie";
            case Show:
                return "Show";
            case Episode:
                return "Episode";
            case MIX:
                return "MIX";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + type);
        }
    }

    /**
     * Same pattern for SourceType: Genre, FeatureList, Generic and Search map to their own names;
     * anything else throws.
     */
    public static String sourceTypeToString(CategoryDaoImpl categoryDaoImpl, CategoryEntity.SourceType sourceType) {
        categoryDaoImpl.getClass();

        if (sourceType == null) {
            return null;
        }
        switch (sourceType) {
            case Genre:
                return "Genre";
            case FeatureList:
                return "FeatureList";
            case Generic:
                return "Generic";
            case Search:
                return "Search";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + sourceType);
        }
    }

    /**
     * Reverses sourceToString; matching is exact and case-sensitive, so "TMDB" gives Source.TMDB
     * while "tmdb" throws IllegalArgumentException. Null input returns null, which is how a NULL
     * column reads back.
     */
    public static CategoryEntity.Source stringToSource(CategoryDaoImpl categoryDaoImpl, String str) {
        categoryDaoImpl.getClass();

        if (str == null) {
            return null;
        }
        switch (str) {
            case "IMDB":
                return CategoryEntity.Source.IMDB;
            case "TMDB":
                return CategoryEntity.Source.TMDB;
            case "TVDB":
                return CategoryEntity.Source.TVDB;
            case "LOCAL":
                return CategoryEntity.Source.LOCAL;
            case "TRAKT":
                return CategoryEntity.Source.TRAKT;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + str);
        }
    }

    /**
     * Inverse of typeToString over the same four names; the order of the cases has no effect.
     */
    public static CategoryEntity.Type stringToType(CategoryDaoImpl categoryDaoImpl, String str) {
        categoryDaoImpl.getClass();

        if (str == null) {
            return null;
        }
        switch (str) {
            case "MIX":
                return CategoryEntity.Type.MIX;
            case "Show":
                return CategoryEntity.Type.Show;
            case "Movie":
                return CategoryEntity.Type.Movie;
            case "Episode":
                return CategoryEntity.Type.Episode;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + str);
        }
    }

    /**
     * Inverse of sourceTypeToString; a stored string outside the four names makes the whole read
     * that called it throw.
     */
    public static CategoryEntity.SourceType stringToSourceType(CategoryDaoImpl categoryDaoImpl, String str) {
        categoryDaoImpl.getClass();

        if (str == null) {
            return null;
        }
        switch (str) {
            case "Search":
                return CategoryEntity.SourceType.Search;
            case "Genre":
                return CategoryEntity.SourceType.Genre;
            case "FeatureList":
                return CategoryEntity.SourceType.FeatureList;
            case "Generic":
                return CategoryEntity.SourceType.Generic;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + str);
        }
    }

    @Override
    public final long insert(CategoryEntity category) {
        // Room's guard that this blocking write isn't made inside a suspending transaction on this
        // thread.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns the row id the adapter reports for the inserted or replacing row.
            long insertAndReturnId = this.insertionAdapter.insertAndReturnId(category);
            // Marked successful only after the insert returns; if it throws, endTransaction in
            // finally rolls the transaction back.
            this.database.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final Flow<List<CategoryEntity>> getCategoriesBySource(CategoryEntity.Source source) {
        // The single placeholder is bound here once; the query then goes to
        // CategoriesBySourceCall, which reuses it for every emission and releases it on finalize.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM CategoryEntity WHERE category_source=? ORDER BY update_at DESC", 1);
        // A null source binds NULL, and category_source=NULL is never true in SQL, so that flow
        // emits only empty lists.
        if (source == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, sourceToString(source));
        }
        // False runs each read outside a transaction; naming CategoryEntity makes the flow rerun
        // the callable whenever that table changes, including after insert or delete here.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"CategoryEntity"}, new CategoriesBySourceCall(this, query));
    }

    @Override
    public final void delete(CategoryEntity category) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle binds the entity through the deletion adapter's bind and runs the DELETE; a
            // category with no matching row changes nothing.
            this.deletionAdapter.handle(category);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final Flow<List<CategoryEntity>> getAllCategories() {
        // No placeholders, so the count is 0; rows come back with the largest update_at first,
        // e.g. 300 before 100.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM CategoryEntity ORDER BY update_at DESC", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"CategoryEntity"}, new AllCategoriesCall(this, query));
    }
}
