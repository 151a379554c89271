package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * Tracks one drag gesture: once the movement passes [threshold] and is mostly
 * horizontal, the drag scrolls [session] and its pointer changes are consumed.
 * When the pointer is released, a fling at least [minDistance] fast is reported
 * through [onDirection] and the outcome is handled on [coroutineScope].
 */
class TrailTracker(
    val session: SwipePager,
    val threshold: Float,
    val cancelCheck: () -> Boolean,
    val minDistance: Float,
    val onDirection: (Boolean) -> Boolean,
    val coroutineScope: CoroutineScope,
    val onUp: (Boolean) -> Unit,
    val onDown: (Boolean) -> Unit,
) {
    /**
     * The press is awaited on the Initial pass, so this tracker sees each change before later
     * passes can consume it.
     */
    suspend fun run(scope: PointerScope) {
        val down = scope.awaitPress(false, MainDispatcher.Initial)
        val startPage = session.position.page.get()
        val tracker = MotionTracker()
        tracker.addPosition(down.uptime, down.position)
        val dragStarted = BooleanBox()
        var up = false
        var horizontal = false
        var thresholdPassed = false
        var dy = 0f
        var dx = 0f

        var event = scope.awaitEvent(MainDispatcher.Initial)
        while (true) {
            val change = event.changes.firstOrNull() ?: break

            // The delta is packed as two floats: x in the high 32 bits, y in the low 32 bits.
            val delta = positionDelta(change, false)
            val stepX = Float.fromBits((delta shr 32).toInt())
            dx += stepX
            dy += Float.fromBits((delta and 0xffffffffL).toInt())

            tracker.addPosition(change.uptime, change.position)

            // Squared lengths avoid a square root. Direction is fixed once, when the total
            // movement first leaves the threshold circle.
            if (!thresholdPassed && dy * dy + dx * dx > threshold * threshold) {
                // Horizontal only if |dx| is more than twice |dy|. For example, dx=30 with dy=10
                // is horizontal, but dx=30 with dy=20 is not.
                horizontal = abs(dx) > abs(dy) * 2f
                thresholdPassed = true
            }

            if (thresholdPassed && horizontal && !cancelCheck()) {
                change.consume()
            }

            // Once cancelCheck sets up, the drag stops scrolling for the rest of the gesture.
            if (horizontal && !up) {
                if (cancelCheck()) {
                    up = true
                } else {
                    if (!dragStarted.value) {
                        dragStarted.value = true
                        onUp(true)
                    }
                    // The scroller gets the step with the opposite sign of the pointer movement.
                    applyScroll(session.scroller.dispatch(-stepX))
                }
            }

            // The release event is still processed above before the loop ends.
            if (!change.pressed) break
            event = scope.awaitEvent(MainDispatcher.Initial)
        }

        if (horizontal && !up && !cancelCheck()) {
            val flung = abs(
                velocityX(tracker.calculateVelocity(packVelocity(Float.MAX_VALUE, Float.MAX_VALUE)))
            ) >= minDistance
            val trigger = if (flung) onDirection(dx > 0f) else false

            coroutineScope.launch {
                handleDirection(trigger, startPage, session, flung, onDown, onUp)
            }
        }

        else if (dragStarted.value) {
            coroutineScope.launch {
                handleEnd(session, startPage, onUp)
            }
        }
    }
}
