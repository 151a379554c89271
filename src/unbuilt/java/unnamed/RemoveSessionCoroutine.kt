/*
 * Denies a pending consent request. Then, holding the consent manager's prompt lock, it removes
 * the request stored under key, the deny cooldown under id and every pending prompt requested at
 * id. The lock is taken with a suspending call, so the manager, the lock, the key and the id are
 * saved in fields first and read back on resumption. The lock is released in a finally block after
 * the removals.
 */
package unnamed

import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope

class RemoveSessionCoroutine(
    @JvmField val registry: PendingRequest,
    @JvmField val store: ConsentManager,
    @JvmField val key: String?,
    @JvmField val id: Long,
    completion: CoroutineFrame?,
) : ContinuationImpl3(2, completion), (Any?, Any?) -> Any? {

    /**
     * Saved copies of the lock and inputs, set just before the lock call and read only when
     * resumed.
     */
    @JvmField var mutex: SuspendLockImpl? = null
    @JvmField var heldStore: ConsentManager? = null
    @JvmField var heldKey: String? = null
    @JvmField var heldId: Long = 0
    @JvmField var resumed: Boolean = false

    override fun create(value: Any?, completion: CoroutineFrame?): CoroutineFrame {
        return RemoveSessionCoroutine(registry, store, key, id, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as CoroutineScope?, completion as CoroutineFrame?) as RemoveSessionCoroutine)
            .invokeSuspend(Unit)
    }

    override fun invokeSuspend(input: Any?): Any? {
        val requestId: Long
        val requestKey: String?
        val consentManager: ConsentManager
        val lock: SuspendLock
        if (resumed) {
            requestId = heldId
            requestKey = heldKey
            consentManager = heldStore!!
            lock = mutex!!
            ResultChecks.throwIfFailure(input)
        } else {
            ResultChecks.throwIfFailure(input)
            (registry as PendingRequestImpl).complete(ConsentDecision.DENY)
            consentManager = store
            val storeLock = consentManager.promptLock
            this.mutex = storeLock
            this.heldStore = consentManager
            requestKey = key
            this.heldKey = requestKey
            requestId = id
            this.heldId = requestId
            this.resumed = true
            val outcome = storeLock.lock(this)
            if (outcome === CoroutineState.COROUTINE_SUSPENDED) {
                return outcome
            }
            lock = storeLock
        }
        try {
            consentManager.pendingRequests.remove(requestKey)
            consentManager.denyCooldowns.remove(requestId)
            val pendingPrompts = consentManager.pendingPrompts
            // Example: prompts requested at 5, 7 and 5 with id 5 leave only the prompt at 7, and
            // that filtered list replaces the state.
            val current = pendingPrompts.getValue() as Iterable<*>
            val list = ArrayList<Any?>()
            for (item in current) {
                if ((item as ConsentRequest).requestedAt == requestId) continue
                list.add(item)
            }
            pendingPrompts.updateState(null, list)
        } finally {
            lock.unlock(null)
        }
        return Unit
    }
}
