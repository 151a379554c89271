package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import androidx.room.RoomDatabase

/**
 * Partial: only the mode that maps a single source (Room's observable query: [source] is the
 * tables' invalidation flow, [argument] the database, [transform] the DAO step run on a connection
 * for each change), the mode built callers use; the first commit's whole FlowWrapper (mode 0
 * combines two sources) waits in src/unbuilt.
 */
class FlowWrapper(
    @JvmField val source: Flow<*>,
    @JvmField val argument: Any?,
    @JvmField val transform: Callable2,
    @JvmField val mode: Byte,
) : Flow<Any?> {
    init {
        require(mode.toInt() != 0) { "FlowWrapper mode 0 is not in the build" }
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        val database = argument as RoomDatabase
        val step = transform as ResultCallback3
        source.collect {
            collector.emit(readStep(database, step))
        }
    }

    private suspend fun readStep(database: RoomDatabase, step: ResultCallback3): Any? =
        suspendCoroutineUninterceptedOrReturn { frame: Continuation<Any?> ->
            CommonUtils.runInTransaction(frame, step, database, true, false)
        }
}
