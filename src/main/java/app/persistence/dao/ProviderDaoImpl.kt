/*
 * Implements ProviderDao on a RoomDatabase. Each write checks that it is not inside a suspending
 * transaction, opens a transaction, runs its statement, marks success and ends the transaction, so
 * an exception rolls the change back. A provider maps to seven columns in one fixed order: the
 * enum fields are stored as their names and selected is stored as 0 or 1. getAll reverses this
 * mapping. upsert is not overridden, so the interface default runs insert and then update, each in
 * its own transaction.
 */
package app.persistence.dao

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import com.domain.persistence.entities.ProviderEntity
import com.domain.persistence.entities.ProviderSourceType
import com.domain.persistence.entities.ProviderType

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName",
        )
class ProviderDaoImpl(private val database: RoomDatabase) : ProviderDao {
    /**
     * Writes a whole provider with INSERT OR REPLACE, so a row that clashes on a unique or primary
     * key is removed and replaced instead of the insert failing.
     */
    private val insertAdapter = object :
            EntityInsertionAdapter<ProviderEntity>(database) {
        override fun createQuery(): String
                = "INSERT OR REPLACE INTO `ProviderEntity` (`authority`,`packageName`,`title`,`description`,`selected`,`type`,`showType`) VALUES (?,?,?,?,?,?,?)"

        // Binds by position in the createQuery column order: 1 authority, 2 packageName, 3 title,
        // 4 description, 5 selected, 6 type, 7 showType. Changing one side without the other puts
        // values in the wrong columns.
        override fun bind(statement: SupportSQLiteStatement,
                entity: ProviderEntity) {
            // Each nullable text field gets an explicit bindNull, since bindString needs a
            // non-null value.
            if (entity.authority == null) {
                statement.bindNull(1)
            } else {
                statement.bindString(1, entity.authority)
            }
            if (entity.packageName == null) {
                statement.bindNull(2)
            } else {
                statement.bindString(2, entity.packageName)
            }
            if (entity.title == null) {
                statement.bindNull(3)
            } else {
                statement.bindString(3, entity.title)
            }
            if (entity.description == null) {
                statement.bindNull(4)
            } else {
                statement.bindString(4, entity.description)
            }
            // SQLite has no boolean type, so selected is written as 1 or 0; getAll reads any
            // non-zero value back as true.
            val _tmp: Int = if (entity.selected) 1 else 0
            statement.bindLong(5, _tmp.toLong())
            // Enums are written as their names, e.g. ProviderType.External becomes the text
            // External; a null enum becomes SQL NULL.
            val _tmp_1: String? = providerTypeToString(entity.type)
            if (_tmp_1 == null) {
                statement.bindNull(6)
            } else {
                statement.bindString(6, _tmp_1)
            }
            val _tmp_2: String? = providerSourceTypeToString(entity.showType)
            if (_tmp_2 == null) {
                statement.bindNull(7)
            } else {
                statement.bindString(7, _tmp_2)
            }
        }
    }

    private val deleteAdapter = ProviderDeleteAdapter(database)

    private val deleteAllQuery = ProviderDeleteAllQuery(database)

    /**
     * Shared delete statement that deleteByAuthority acquires and releases on each call.
     */
    private val deleteByAuthorityQuery = ProviderDeleteByAuthorityQuery(database)

    /**
     * Rewrites every column of the row whose authority equals the entity's. OR REPLACE means a
     * unique-key clash with another row removes that row instead of aborting.
     */
    private val updateAdapter = object :
            EntityDeletionOrUpdateAdapter<ProviderEntity>(database) {
        override fun createQuery(): String
                = "UPDATE OR REPLACE `ProviderEntity` SET `authority` = ?,`packageName` = ?,`title` = ?,`description` = ?,`selected` = ?,`type` = ?,`showType` = ? WHERE `authority` = ?"

        // Binds the same seven values, in the same order as the insert adapter, then an eighth for
        // the WHERE clause.
        override fun bind(statement: SupportSQLiteStatement,
                entity: ProviderEntity) {
            if (entity.authority == null) {
                statement.bindNull(1)
            } else {
                statement.bindString(1, entity.authority)
            }
            if (entity.packageName == null) {
                statement.bindNull(2)
            } else {
                statement.bindString(2, entity.packageName)
            }
            if (entity.title == null) {
                statement.bindNull(3)
            } else {
                statement.bindString(3, entity.title)
            }
            if (entity.description == null) {
                statement.bindNull(4)
            } else {
                statement.bindString(4, entity.description)
            }
            val _tmp: Int = if (entity.selected) 1 else 0
            statement.bindLong(5, _tmp.toLong())
            val _tmp_1: String? = providerTypeToString(entity.type)
            if (_tmp_1 == null) {
                statement.bindNull(6)
            } else {
                statement.bindString(6, _tmp_1)
            }
            val _tmp_2: String? = providerSourceTypeToString(entity.showType)
            if (_tmp_2 == null) {
                statement.bindNull(7)
            } else {
                statement.bindString(7, _tmp_2)
            }
            // Placeholder 8 repeats authority as the row selector. A null authority matches no
            // row, since NULL = NULL is not true in SQL, and handle then reports 0.
            if (entity.authority == null) {
                statement.bindNull(8)
            } else {
                statement.bindString(8, entity.authority)
            }
        }
    }

    private val resetSelectionQuery = ProviderResetSelectionQuery(database)

    /**
     * Maps each ProviderType to the text stored in the type column, the inverse of toProviderType;
     * any constant other than Internal or External throws IllegalArgumentException.
     */
    private fun providerTypeToString(type: ProviderType?): String? {
        if (type == null) {
            return null
        }
        return when (type) {
            ProviderType.Internal -> "Internal"
            ProviderType.External -> "External"
            else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: $type")
        }
    }

    /**
     * Same scheme for ProviderSourceType, paired with toProviderSourceType; only SHOW_ON_APP and
     * SHOW_ON_OTHER_APP have a stored form.
     */
    private fun providerSourceTypeToString(type: ProviderSourceType?): String? {
        if (type == null) {
            return null
        }
        return when (type) {
            ProviderSourceType.SHOW_ON_APP -> "SHOW_ON_APP"
            ProviderSourceType.SHOW_ON_OTHER_APP -> "SHOW_ON_OTHER_APP"
            else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: $type")
        }
    }

    /**
     * Matches the stored text exactly and case-sensitively, so internal in lower case throws
     * rather than giving null; one bad row fails the whole getAll call.
     */
    private fun toProviderType(value: String?): ProviderType? {
        if (value == null) {
            return null
        }
        return when (value) {
            "External" -> ProviderType.External
            "Internal" -> ProviderType.Internal
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
        }
    }

    /**
     * Inverse of providerSourceTypeToString with the same exact match: only NULL gives null, and
     * any unknown text throws.
     */
    private fun toProviderSourceType(value: String?): ProviderSourceType? {
        if (value == null) {
            return null
        }
        return when (value) {
            "SHOW_ON_OTHER_APP" -> ProviderSourceType.SHOW_ON_OTHER_APP
            "SHOW_ON_APP" -> ProviderSourceType.SHOW_ON_APP
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
        }
    }

    /**
     * Builds a new list with one ProviderEntity per row, in the order SQLite returns them, since
     * the query has no ORDER BY; an empty table gives an empty list.
     */
    override fun getAll(): ArrayList<ProviderEntity> {
        val _sql: String = "SELECT * FROM ProviderEntity"
        // Takes a query holder for SQL with no arguments; the finally block releases it.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // Throws if called from a coroutine inside a suspending Room transaction, where this
        // blocking read is not allowed.
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = androidx.activity.k_2.W0(database, _statement, false)
        try {
            val _columnIndexOfAuthority: Int = androidx.activity.k_2.W(_cursor, "authority")
            val _columnIndexOfPackageName: Int = androidx.activity.k_2.W(_cursor, "packageName")
            val _columnIndexOfTitle: Int = androidx.activity.k_2.W(_cursor, "title")
            val _columnIndexOfDescription: Int = androidx.activity.k_2.W(_cursor, "description")
            val _columnIndexOfSelected: Int = androidx.activity.k_2.W(_cursor, "selected")
            val _columnIndexOfType: Int = androidx.activity.k_2.W(_cursor, "type")
            val _columnIndexOfShowType: Int = androidx.activity.k_2.W(_cursor, "showType")
            val _result: ArrayList<ProviderEntity> = ArrayList<ProviderEntity>(_cursor.count)
            // The cursor starts before the first row, so moveToNext visits each row once, and the
            // loop body never runs on an empty result.
            while (_cursor.moveToNext()) {
                val _item: ProviderEntity
                val _tmpAuthority: String?
                if (_cursor.isNull(_columnIndexOfAuthority)) {
                    _tmpAuthority = null
                } else {
                    _tmpAuthority = _cursor.getString(_columnIndexOfAuthority)
                }
                val _tmpPackageName: String?
                if (_cursor.isNull(_columnIndexOfPackageName)) {
                    _tmpPackageName = null
                } else {
                    _tmpPackageName = _cursor.getString(_columnIndexOfPackageName)
                }
                val _tmpTitle: String?
                if (_cursor.isNull(_columnIndexOfTitle)) {
                    _tmpTitle = null
                } else {
                    _tmpTitle = _cursor.getString(_columnIndexOfTitle)
                }
                val _tmpDescription: String?
                if (_cursor.isNull(_columnIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    _tmpDescription = _cursor.getString(_columnIndexOfDescription)
                }
                // selected has no null case: any non-zero integer, e.g. 1 or 2, reads as true, and
                // 0 reads as false.
                val _tmpSelected: Boolean
                val _tmp: Int
                _tmp = _cursor.getInt(_columnIndexOfSelected)
                _tmpSelected = _tmp != 0
                val _tmpType: ProviderType?
                val _tmp_1: String?
                if (_cursor.isNull(_columnIndexOfType)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _cursor.getString(_columnIndexOfType)
                }
                // NULL text stays a null type; unknown text throws here, and the finally block
                // still closes the cursor.
                _tmpType = toProviderType(_tmp_1)
                val _tmpShowType: ProviderSourceType?
                val _tmp_2: String?
                if (_cursor.isNull(_columnIndexOfShowType)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _cursor.getString(_columnIndexOfShowType)
                }
                _tmpShowType = toProviderSourceType(_tmp_2)
                _item =
                    ProviderEntity(
                        authority = _tmpAuthority,
                        packageName = _tmpPackageName,
                        title = _tmpTitle,
                        description = _tmpDescription,
                        selected = _tmpSelected,
                        type = _tmpType,
                        showType = _tmpShowType,
                    )
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Deletes rows whose authority equals the argument, in one transaction. A null argument binds
     * SQL NULL, which matches no row, so nothing is deleted.
     */
    override fun deleteByAuthority(authority: String?) {
        database.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = deleteByAuthorityQuery.acquire()
        var _argIndex: Int = 1
        if (authority == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, authority)
        }
        database.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            // Reached only if executeUpdateDelete returns; if it throws, endTransaction rolls the
            // delete back.
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            deleteByAuthorityQuery.release(_stmt)
        }
    }

    /**
     * Sets selected to 0 on every provider in one statement and one transaction; with no rows it
     * changes nothing.
     */
    override fun resetSelection() {
        database.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = resetSelectionQuery.acquire()
        database.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            resetSelectionQuery.release(_stmt)
        }
    }

    /**
     * Returns how many rows handle changed: 0 when no row has the entity's authority, including
     * when that authority is null.
     */
    override fun update(entity: ProviderEntity): Int {
        var _result: Int = 0
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            _result += updateAdapter.handle(entity)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        return _result
    }

    /**
     * Returns the rowid of the written row. Under OR REPLACE a clashing row is deleted first, so
     * the id belongs to the new row.
     */
    override fun insert(entity: ProviderEntity): Long {
        var _result: Long = 0L
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            _result = insertAdapter.insertAndReturnId(entity)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        return _result
    }
}
