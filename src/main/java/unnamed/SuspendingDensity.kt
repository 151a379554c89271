/*
 * Wraps a Density, forwarding all its members, and adds a gate: reset() takes the mutex and clears
 * both flags, then awaitReady() suspends until signal() or stop() releases it, returning true only
 * after signal().
 */
package unnamed

import androidx.compose.ui.unit.Density
import kotlinx.coroutines.sync.Mutex

class SuspendingDensity(private val delegate: Density) : Density by delegate {
    // Held by reset(); awaitReady() parks on it until signal() or stop() releases it.
    private val waiter = Mutex()
    private var ready = false
    private var stopped = false

    suspend fun reset() {
        waiter.lock()
        ready = false
        stopped = false
    }

    fun signal() {
        ready = true
        if (waiter.isLocked) {
            waiter.unlock(null)
        }
    }

    fun stop() {
        stopped = true
        if (waiter.isLocked) {
            waiter.unlock(null)
        }
    }

    suspend fun awaitReady(): Boolean {
        if (!ready && !stopped) {
            waiter.lock()
            // Releasing right after acquiring lets the next awaiter, and the next reset(), take
            // the mutex.
            waiter.unlock(null)
        }
        return ready
    }
}
