// Stand-in: Room's SharedSQLiteStatement under the shrunk name DeleteAllCategoriesQuery extends
// (b = createQuery), handing on to the real one.
package androidx.room

abstract class z_2(database: RoomDatabase) : SharedSQLiteStatement(database) {
    abstract fun b(): String

    final override fun createQuery(): String = b()
}
