package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Lets at most one caller hold the runner at a time and publishes whether it is held.
 */
class ExclusiveRunner2 {

    val busyState = MutableStateFlow(false)

    /** True while a caller holds the runner. */
    val busy: StateFlow<Boolean> = busyState.asStateFlow()

    @JvmField var job: CompletableDeferred<Any?>? = null

    /**
     * Takes the runner and suspends until its new pending signal completes, returning the
     * signal's result, or returns null immediately when the runner is already held. The runner
     * is released and [busyState] cleared however the wait ends, including on cancellation.
     */
    suspend fun runExclusive(): Any? {
        val iq = synchronized(this) {
            // When the runner is held, this returns null from the whole function without touching
            // busyState.
            if (job != null) return null
            val created = FailableDeferred()
            job = created
            busyState.value = true
            created
        }
        // The await happens outside the lock, so other callers are not blocked while it waits.
        return try {
            iq.await()
        } finally {
            synchronized(this) {
                // The identity check means a call only releases the signal it created.
                if (job === iq) {
                    job = null
                    busyState.value = false
                }
            }
        }
    }
}
