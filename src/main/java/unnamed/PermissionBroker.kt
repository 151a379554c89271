/*
 * Handles permission prompts. requestPermission files a pending deferred under a fresh id and adds
 * the request to the list published by requests. It then suspends until completeRequest supplies a
 * result for that id, or until the timeout turns the wait into DENY. The queue mutex guards both
 * the pending map and the published list, so a request is added to both together and removed from
 * both together. ready must be true before any request is queued. Each ALLOW updates
 * lastGrantTime, which lets unsigned, non-forced requests skip the prompt for the next 30 seconds.
 */
package unnamed

import java.security.Signature
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withTimeoutOrNull

class PermissionBroker {

    val requestIds = AtomicLong(1L)

    val queue = Mutex()
    val pending = LinkedHashMap<Long, CompletableDeferred<AuthResult2>>()

    val requestsState = MutableStateFlow(emptyList<SignedRequest>())
    val requests = requestsState.asStateFlow()

    @Volatile
    @JvmField
    var ready = false

    @Volatile
    var lastGrantTime = 0L

    suspend fun requestPermission(
        action: String,
        actor: String,
        durationMs: Long = 60000L,
        signature: Signature? = null,
        forcePrompt: Boolean = false,
    ): AuthResult2 {
        // Unsigned requests are allowed without a prompt for 30 s after the last grant
        if (signature == null && !forcePrompt) {
            // For example, with a grant at 100000 ms and a new request at 120000 ms, the
            // difference is 20000, which is below 30000, so the request is allowed without being
            // queued.
            if (System.currentTimeMillis() - lastGrantTime < 30000L) {
                return AuthResult2.ALLOW
            }
        }
        // Until ready is set, no request is queued and callers receive NO_ACTIVITY.
        if (!ready) return AuthResult2.NO_ACTIVITY

        val requestId = requestIds.getAndIncrement()
        val pendingRequest = CompletableDeferred<AuthResult2>()
        val signedRequest = SignedRequest(requestId, action, actor, signature)

        queue.lock()
        try {
            pending[requestId] = pendingRequest
            requestsState.value = (requestsState.value as Collection<SignedRequest>) + signedRequest
        } finally {
            queue.unlock(null)
        }

        // If nothing completes the deferred within durationMs, withTimeoutOrNull yields null and
        // the result becomes DENY.
        val result = try {
            (withTimeoutOrNull(durationMs) {
                pendingRequest.await()
            } as AuthResult2?) ?: AuthResult2.DENY
        } finally {
            // Cleanup runs under NonCancellable so that a cancelled caller still removes its entry
            // from both the map and the published list.
            withContext(NonCancellable) {
                queue.lock()
                try {
                    pending.remove(requestId)
                    requestsState.value =
                        (requestsState.value as Iterable<SignedRequest>).filter { it.requestId != requestId }
                } finally {
                    queue.unlock(null)
                }
            }
        }

        // Only an ALLOW refreshes the grace window; DENY and timeouts leave it unchanged.
        if (result == AuthResult2.ALLOW) {
            lastGrantTime = System.currentTimeMillis()
        }
        return result
    }

    suspend fun completeRequest(pendingRequest: Long, grant: AuthResult2) {
        queue.lock()
        try {
            // An id that has already timed out, or was never issued, has no map entry, so the
            // grant is ignored.
            pending[pendingRequest]?.complete(grant)
        } finally {
            queue.unlock(null)
        }
    }

    /** A prompt for [action] about [actor], always shown, bound to [signature] when one is given. */
    suspend fun prompt(action: String, actor: String, signature: Signature?): BiometricOutcome =
        when (requestPermission(action, actor, signature = signature, forcePrompt = true)) {
            AuthResult2.ALLOW -> BiometricOutcome.ALLOW
            AuthResult2.DENY -> BiometricOutcome.DENY
            // Having no activity to show the prompt is reported to biometric callers as ERROR.
            AuthResult2.NO_ACTIVITY -> BiometricOutcome.ERROR
        }
}
