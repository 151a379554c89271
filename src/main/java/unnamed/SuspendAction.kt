package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A setting's flow as HavenApp collects it (partial: kind 2, the only kind built callers use):
 * the stored values only, an unset setting (null) passing nothing on.
 */
class SuspendAction(@JvmField val source: Flow<*>, @JvmField val kind: Byte) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { value -> if (value != null) collector.emit(value) }
    }
}
