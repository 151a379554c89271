package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock

/**
 * Sends through the sender's transport while the bucket stays enabled and active,
 * waiting for the next allowed slot between sends.
 */
fun throttledSendLoop(sender: ThrottledSender, bucket: TokenBucket): suspend CoroutineScope.() -> Unit = {
    val transport = sender.transport
    val mutex = sender.mutex
    try {
        while (true) {
            val active = mutex.withLock {
                // The loop ends once the bucket is disabled or the clock reaches activeUntil.
                bucket.enabled && bucket.clock() < bucket.activeUntil
            }
            if (!active) break
            // The lock is released before delay, so other callers can change the bucket while this
            // loop sleeps.
            val waitMs = mutex.withLock {
                val now = bucket.clock()
                if (now >= bucket.nextAllowedAt) 0L else bucket.nextAllowedAt - now
            }
            if (waitMs > 0L) {
                delay(waitMs)
            }
            // true: send now, false: stop, null: sends still in flight, wait for a wakeup.
            val sendNow = mutex.withLock {
                // Recheck after sleeping: the bucket may have been disabled or expired during the
                // delay.
                val ready = bucket.enabled && bucket.clock() < bucket.activeUntil
                if (!ready) {
                    false
                } else if (sender.inFlight.get() > 0) {
                    null
                } else {
                    // The slot is claimed under the lock before flushing, so a concurrent check
                    // sees the new nextAllowedAt.
                    bucket.markSent()
                    true
                }
            }
            when (sendNow) {
                true -> transport.flush()
                false -> break
                null -> sender.wakeups.receiveCatching()
            }
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so it stops the loop rather than being reported through
        // onError.
        throw e
    } catch (e: Exception) {
        transport.onError(e)
    }
}
