// Stand-in: Room's EntityDeletionOrUpdateAdapter under the shrunk name CategoryDaoImpl uses
// (b = createQuery, d = bind, e = handle), handing on to the real one.
package androidx.room

import androidx.sqlite.db.SupportSQLiteStatement

abstract class e_2(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<Any>(database) {
    abstract fun b(): String

    abstract fun d(statement: f2.f, entity: Any)

    final override fun createQuery(): String = b()

    final override fun bind(statement: SupportSQLiteStatement, entity: Any) = d(f2.f(statement), entity)

    fun e(entity: Any): Int = handle(entity)
}
