package unnamed

import kotlin.Function2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** kotlinx's flow { } (SafeFlow, kind 3): collecting it runs [block] with the collector. */
class BlockFlow(private val block: Function2<*, *, *>, @JvmField val kind: Byte) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        @Suppress("UNCHECKED_CAST")
        (block as suspend (FlowCollector<Any?>) -> Any?).invoke(collector)
    }
}
