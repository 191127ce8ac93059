// Stand-in: room-ktx's CoroutinesRoom.createFlow under the name UpNextEpisodeDao_Impl calls (not in
// a transaction), handing on to the real one.
package roomflow

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

object RoomFlows {
    fun <R> createFlow(database: RoomDatabase, tableNames: Array<String>, callable: Callable<R>): Flow<R> =
        CoroutinesRoom.createFlow(database, false, tableNames, callable)
}
