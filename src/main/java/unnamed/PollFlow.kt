package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.util.fastForEach
import java.util.concurrent.CancellationException

/** One drag gesture that starts after a long press; cancellation is reported through [onError]. */
internal class PollFlow(
    private val onProgress: (Offset) -> Unit,
    private val onComplete: () -> Unit,
    private val onError: () -> Unit,
    private val block: (PointerInputChange, Offset) -> Unit,
) {
    /** Waits for a press, a long press and the following drag, then reports how it ended. */
    internal suspend fun AwaitPointerEventScope.poll() {
        try {
            // With requireUnconsumed = false, a press that another handler already consumed still
            // starts this gesture.
            val firstInfo = awaitFirstDown(requireUnconsumed = false)
            // A null result means the pointer lifted or was consumed before the long press
            // registered; in that case no callback runs at all.
            awaitLongPressOrCancellation(firstInfo.id)?.let { terminal ->
                onProgress(terminal.position)
                // drag returns true when the pointer went up, and false when the drag was consumed
                // or cancelled.
                drag(terminal.id) { change ->
                    block(change, change.positionChange())
                    // Consuming each move keeps other detectors from acting on this drag.
                    change.consume()
                }.let { stopped ->
                    if (stopped) {
                        // The drag ended with the pointer going up: consume those up events
                        currentEvent.changes.fastForEach {
                            if (it.changedToUp()) it.consume()
                        }
                        onComplete()
                    } else {
                        onError()
                    }
                }
            }
        } catch (e: CancellationException) {
            // Coroutine cancellation is reported as an error too; the rethrow lets the
            // cancellation keep propagating.
            onError()
            throw e
        }
    }
}
