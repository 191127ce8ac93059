// Stand-in: Room's EntityInsertionAdapter under the shrunk name CategoryDaoImpl uses
// (b = createQuery, d = bind, f = insertAndReturnId), handing on to the real one.
package androidx.room

import androidx.sqlite.db.SupportSQLiteStatement

abstract class f(database: RoomDatabase) : EntityInsertionAdapter<Any>(database) {
    abstract fun b(): String

    abstract fun d(statement: f2.f, entity: Any)

    final override fun createQuery(): String = b()

    final override fun bind(statement: SupportSQLiteStatement, entity: Any) = d(f2.f(statement), entity)

    fun f(entity: Any): Long = insertAndReturnId(entity)
}
