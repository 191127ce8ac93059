// Stand-in: Room's RoomSQLiteQuery under the shrunk name the category and show DAOs use
// (c(argCount, sql) = acquire(sql, argCount), d0 = bindLong, m0 = bindNull, x = bindString),
// handing on to a real pooled query.
package androidx.room

import androidx.sqlite.db.SupportSQLiteQuery

class v_2 private constructor(private val query: RoomSQLiteQuery) : SupportSQLiteQuery by query {
    fun d0(index: Int, value: Long) = query.bindLong(index, value)

    fun m0(index: Int) = query.bindNull(index)

    fun x(index: Int, value: String) = query.bindString(index, value)

    fun release() = query.release()

    companion object {
        @JvmStatic
        fun c(argCount: Int, sql: String) = v_2(RoomSQLiteQuery.acquire(sql, argCount))
    }
}
