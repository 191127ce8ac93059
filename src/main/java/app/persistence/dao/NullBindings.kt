/*
 * Binds SQL NULL to four parameter indexes of one statement, in the order given. The indexes are
 * 1-based, as with every SupportSQLiteStatement bind.
 */
package app.persistence.dao

import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Four NULL bindings in one call, used by the entity adapters when an embedded object is null.
 */
object NullBindings {
    @JvmStatic
    fun bindNulls(statement: SupportSQLiteStatement, first: Int, second: Int, third: Int, fourth: Int) {
        statement.bindNull(first)
        statement.bindNull(second)
        statement.bindNull(third)
        statement.bindNull(fourth)
    }
}
