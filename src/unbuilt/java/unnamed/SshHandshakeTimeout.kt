/*
 * Waits out a timeout in steps of at most 250 ms, cancelling the connectable if it is still active
 * at the end.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

internal suspend fun runSshHandshakeWithTimeout(
    timeoutMillis: Long,
    poll: Connectable,
    isPaused: ValueProducer<Boolean>,
) {
    var remainingMillis = timeoutMillis
    while (remainingMillis > 0 && poll.isActive) {
        // With 600 ms left, the delays are 250, 250, then 100.
        val step = minOf(remainingMillis, 250L)
        delay(step)
        // Time spent while paused does not count against the timeout.
        if (!isPaused.produce()) {
            remainingMillis -= step
        }
    }
    // A timeout of zero or less skips the loop, so an active connectable is cancelled at once.
    if (poll.isActive) {
        poll.cancel(CancellationException("Timed out waiting ${timeoutMillis}ms for SSH handshake"))
    }
}
