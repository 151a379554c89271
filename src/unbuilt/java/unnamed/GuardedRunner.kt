package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class GuardedRunner(name: String) {
    val mutex = Mutex()

    val counter = Holder(13)

    val scope = StartedFlow(SuspendBlock(2, null, 2), 3)

    /**
     * Throws ClassCastException if the holder's value is not an AtomicInteger.
     */
    fun currentCount(): Int? = (counter.value as AtomicInteger).get()

    /**
     * Acquire the lock and run [block]. Suspends until exclusive access is
     * granted.
     */
    suspend fun <T> runExclusive(block: suspend () -> T): T = mutex.withLock { block() }

    /**
     * Tries to take the lock without waiting and runs [block] with whether it
     * was taken; the lock is released afterwards only if it was acquired.
     */
    suspend fun <T> tryRunExclusive(block: suspend (Boolean) -> T): T {
        // Does not wait: if the lock is held elsewhere, the block still runs, with false.
        val locked = mutex.tryLock()
        try {
            return block(locked)
        } finally {
            // Unlocking a mutex this call did not acquire would release another holder's lock or
            // throw.
            if (locked) {
                mutex.unlock()
            }
        }
    }
}
