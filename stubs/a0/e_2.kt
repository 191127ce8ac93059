// Stand-in: room-ktx's CoroutinesRoom.createFlow under the shrunk name a0.e_2.K (not in a
// transaction), handing on to the real one; the flow comes back as the shrunk Flow type v0_2.
package a0

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.v0_2
import java.util.concurrent.Callable

object e_2 {
    @JvmStatic
    fun <R> K(database: RoomDatabase, tableNames: Array<String>, callable: Callable<R>): v0_2<R> {
        val flow = CoroutinesRoom.createFlow(database, false, tableNames, callable)
        return object : v0_2<R>, Flow<R> by flow {}
    }
}
