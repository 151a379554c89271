/*
 * Calls preFling on the holder's dispatcher with zero and durationMs, swapping the argument order
 * when reversed is set.
 */
package unnamed

class TimedDelayAction(
    private val reversed: Boolean,
    private val holder: DelayHolder,
    private val durationMs: Long,
) {
    suspend fun invoke() {
        val flinger = holder.dispatcher
        if (!reversed) {
            flinger.preFling(0, durationMs)
        } else {
            flinger.preFling(durationMs, 0)
        }
    }
}
