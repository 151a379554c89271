package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import androidx.room.RoomDatabase

/**
 * Mode 0 combines [source] with the flow [argument] through [transform] (a two-value suspend
 * function: HavenApp's profiles and workspaces for the launcher shortcuts). Any other mode maps a
 * single source (Room's observable query: [source] is the tables' invalidation flow, [argument] the
 * database, [transform] the DAO step run on a connection for each change).
 */
class FlowWrapper(
    @JvmField val source: Flow<*>,
    @JvmField val argument: Any?,
    @JvmField val transform: Any,
    @JvmField val mode: Byte,
) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        if (mode.toInt() == 0) {
            val pair = transform as suspend (Any?, Any?) -> Any?
            collector.emitAll(combine(source, argument as Flow<*>) { first, second -> pair(first, second) })
            return
        }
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
