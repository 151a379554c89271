/*
 * Debounces a flow with a timeout chosen per value. A producer coroutine forwards upstream values
 * into a channel, and a select loop holds the newest one as pending, emitting it only if its
 * timeout passes before another arrives. When the channel closes normally, any pending value is
 * flushed and the loop ends; a failure rethrows its cause.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.onSuccess
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select

internal class DebouncedFlowCollector(
    private val timeoutSelector: Function1<Any?, Long>,
    private val source: Flow<Any?>,
) {
    suspend fun collect(
        scope: CoroutineScope,
        collector: FlowCollector<Any?>,
    ) {
        // Upstream nulls are boxed so that a null slot means "nothing pending"
        val values = scope.produce<Any> {
            source.collect { value ->
                send(value ?: NULL_VALUE)
            }
        }
        // Holds null when nothing is waiting, a boxed upstream value, or DONE, which ends the
        // loop.
        var pending: Any? = null
        while (pending !== DONE) {
            var timeoutMs = 0L
            if (pending != null) {
                timeoutMs = timeoutSelector.invoke(unbox(pending))
                require(timeoutMs >= 0L) { "Debounce timeout should not be negative" }
                // A zero timeout emits at once, so the select below waits only on the channel.
                if (timeoutMs == 0L) {
                    collector.emit(unbox(pending))
                    pending = null
                }
            }
            select<Unit> {
                if (pending != null) {
                    onTimeout(timeoutMs) {
                        collector.emit(unbox(pending))
                        pending = null
                    }
                }
                // A newer value replaces pending, restarting its timeout on the next pass.
                values.onReceiveCatching { result ->
                    result
                        .onSuccess { pending = it }
                        .onFailure {
                            it?.let { cause -> throw cause }
                            if (pending != null) collector.emit(unbox(pending))
                            pending = DONE
                        }
                }
            }
        }
    }

    private companion object {
        /**
         * These are compared by identity, so no upstream value can be taken for either marker.
         */
        val NULL_VALUE = Any()
        val DONE = Any()

        fun unbox(value: Any?): Any? = if (value === NULL_VALUE) null else value
    }
}
