package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector that hands on to [downstream] what it makes of each value, by kind. Only the kinds
 * whose callers are in the build are here.
 * Kind 14 (SuspendDispatcher2 kind 10, the tunnels screen's view model over the tunnel manager's
 * states): the ids of the tunnels that are up (RUNNING), as a set.
 */
class IndexedCollector(private val downstream: Emitter, private val kind: Byte) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        check(kind == 14.toByte()) { "IndexedCollector kind $kind is not in the build" }
        val states = value as Map<*, *>
        val running = states.filterValues { it == TunnelState.RUNNING }.keys.toSet()
        downstream.emit(running)
    }
}
