package android.support.v4.media

import androidx.sqlite.db.SupportSQLiteStatement

/**
 * The shrinker's outline of four NULL bindings, used by the entity adapters when an embedded
 * object is null.
 */
object d_2 {
    @JvmStatic
    fun h(statement: SupportSQLiteStatement, first: Int, second: Int, third: Int, fourth: Int) {
        statement.bindNull(first)
        statement.bindNull(second)
        statement.bindNull(third)
        statement.bindNull(fourth)
    }
}
