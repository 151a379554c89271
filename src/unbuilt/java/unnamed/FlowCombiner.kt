/*
 * Combines several flows into one stream of their latest values. Each flow is collected in its own
 * coroutine that sends indexed values into a shared channel, while the receive loop stores each
 * value in its slot. Values that are already queued are drained as one batch. The transform runs
 * once every slot has had at least one value, and the loop ends when the last collector closes the
 * channel.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

internal class FlowCombiner(
    private val flows: Array<Flow2<Any?>>,
    private val resultProvider: ValueProducer<Array<Any?>?>,
    private val transform: suspend ValueEmitter<Any?>.(Array<Any?>) -> Unit,
    private val collector: ValueEmitter<Any?>,
) {
    suspend fun run(scope: CoroutineScope) {
        val size = flows.size
        if (size == 0) return

        // A private sentinel, so a null sent by a flow still counts as a received value.
        val uninitialized = Any()
        val values = arrayOfNulls<Any>(size).apply { fill(uninitialized) }
        val channel = Channel<IndexedValue<Any?>>(size)
        val activeCollectors = AtomicInteger(size)
        for (i in 0 until size) {
            launchCollector(scope, i, activeCollectors, channel)
        }

        // Epoch in which each slot last received a value; a second value for a slot ends the batch.
        val epochs = ByteArray(size)
        var epoch: Byte = 0
        var missing = size
        while (true) {
            ++epoch
            // A closed, empty channel yields null here, which ends the outer loop.
            var current: IndexedValue<Any?>? = channel.receiveCatching().getOrNull() ?: break
            while (current != null) {
                val old = values[current.index]
                values[current.index] = current.value
                if (old === uninitialized) missing -= 1
                // The repeated slot's newer value is already stored, replacing the earlier one
                // from this batch.
                if (epochs[current.index] == epoch) break

                epochs[current.index] = epoch
                current = channel.tryReceive().getOrNull()
            }
            if (missing == 0) {
                // With a provided array, the values are copied into it; on null, the live values
                // array itself is passed and later receives overwrite it.
                val result = resultProvider.produce()
                if (result == null) {
                    transform(collector, values)
                } else {
                    values.copyInto(result)
                    transform(collector, result)
                }
            }
        }
    }

    private fun launchCollector(
        scope: CoroutineScope,
        index: Int,
        activeCollectors: AtomicInteger,
        channel: Channel<IndexedValue<Any?>>
    ) {
        scope.launch {
            try {
                flows[index].collect { value ->
                    channel.send(IndexedValue(index, value))
                }
            } finally {
                // The last collector to finish closes the channel so the receive loop ends.
                if (activeCollectors.decrementAndGet() == 0) channel.close()
            }
        }
    }
}
