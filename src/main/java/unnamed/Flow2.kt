package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A cold flow whose values are handed to the code's Emitter: a kotlinx Flow, so that the library's
 * operators (stateIn, onEach, ...) collect it; a FlowCollector is handed each value through an
 * Emitter. The waiting files' generic `Flow2<T>` (collected with a lambda, built by callbackFlow)
 * is kotlinx Flow itself.
 */
interface Flow2 : Flow<Any?> {
    suspend fun collect(collector: Emitter)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        collect(object : Emitter {
            override suspend fun emit(value: Any?): Any? {
                collector.emit(value)
                return Unit
            }
        })
    }
}
