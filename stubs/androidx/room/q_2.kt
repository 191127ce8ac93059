// Stand-in: Room's RoomDatabase under the shrunk name CategoryDaoImpl uses (b, c, o, l), handing
// on to the real one; the app's MVDatabase extends it, so it is the database every DAO gets.
package androidx.room

abstract class q_2 : RoomDatabase() {
    fun b() = assertNotSuspendingTransaction()

    @Suppress("DEPRECATION")
    fun c() = beginTransaction()

    @Suppress("DEPRECATION")
    fun o() = setTransactionSuccessful()

    @Suppress("DEPRECATION")
    fun l() = endTransaction()
}
