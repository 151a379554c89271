package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Partial: id 1 (the only id built callers use), each upstream value handed to [action] and then
 * passed on (onEach). The first commit's whole DelegatingFlow (id 0 through BackgroundDropNotifier)
 * waits in src/unbuilt.
 */
class DelegatingFlow(
    @JvmField val upstream: Flow<*>,
    @JvmField val action: suspend (Any?) -> Any?,
    @JvmField val id: Byte,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value ->
            action(value)
            collector.emit(value)
        }
    }
}
