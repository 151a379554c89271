package unnamed

import kotlinx.coroutines.sync.withLock

/** Removes the request [id] under the manager's mutex and drops its prompts. */
class TunnelRemoveJob(
    private val manager: ConsentManager,
    private val id: Long,
) {
    /** Removes [id] from the pending requests and from the prompt list. */
    suspend operator fun invoke() {
        // Under the mutex, other lock holders never see one removal without the other.
        manager.mutex.withLock {
            manager.pendingRequests.remove(id)
            manager.pendingPrompts.value = manager.pendingPrompts.value.filter { it.requestId != id }
        }
    }

    /** Removes [id] from the active requests and from the prompt list. */
    suspend fun removeActive() {
        manager.mutex.withLock {
            // Same steps as invoke, applied to the active rather than pending map.
            manager.activeRequests.remove(id)
            manager.pendingPrompts.value = manager.pendingPrompts.value.filter { it.requestId != id }
        }
    }
}
