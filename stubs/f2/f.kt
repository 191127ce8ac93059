// Stand-in: androidx.sqlite's SupportSQLiteStatement under the shrunk name the category and show
// adapters bind through (d0 = bindLong, m0 = bindNull, x = bindString, e = bindDouble), wrapping
// the real statement.
package f2

import androidx.sqlite.db.SupportSQLiteStatement

class f(statement: SupportSQLiteStatement) : SupportSQLiteStatement by statement {
    fun d0(index: Int, value: Long) = bindLong(index, value)

    fun m0(index: Int) = bindNull(index)

    fun x(index: Int, value: String) = bindString(index, value)

    fun e(index: Int, value: Double) = bindDouble(index, value)
}
