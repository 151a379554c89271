/*
 * Records collectors in their arrival order. collect reuses the given CollectContinuation when its
 * top state bit marks a resumption, and otherwise wraps the completion in a new one. It then
 * appends the collector to [queue]. The collector is saved on the continuation in state 1, so a
 * resumed call appends the same collector.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ResultQueueProducer(
    val source: SourceNode
) : ProducerLike {

    // Collectors handed to collect(), in arrival order.
    val queue = ArrayDeque2()

    override fun collect(collector: Collector, completion: Continuation<*>): Any? {
        var c: CollectContinuation
        loop@ while (true) {
            val c0 = completion
            if (c0 is CollectContinuation) {
                c = c0
                // The top bit marks a resume of this same call. Clearing it leaves the plain step
                // number for the switch below; for example, 0x80000001 becomes 1.
                if (c.state and Int.MIN_VALUE != 0) {
                    c.state -= Int.MIN_VALUE
                    break@loop
                }
            }
            c = CollectContinuation(this, completion as Continuation2)
            break@loop
        }
        val d = c.result
        var channel: Collector? = collector
        val unit = Unit
        when (c.state) {
            0 -> {
                ResultUtils.throwIfError(d)
                c.collector = channel
                c.state = 1
                val node = CloseUtils.resolve(source)
                if (node != null) {
                    val connectionType = node.connectionType
                }
                if (unit === COROUTINE_SUSPENDED) return unit
            }
            1 -> {
                channel = c.collector
                ResultUtils.throwIfError(d)
            }
            else -> {
                Logger4.logError("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Reached both from the direct path and from a resume in state 1, so each call appends one
        // collector.
        queue.addLast(channel)
        return unit
    }
}
