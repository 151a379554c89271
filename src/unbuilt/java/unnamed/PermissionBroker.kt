package unnamed

import java.security.Signature
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicLong

class PermissionBroker {

    val requestIds = AtomicLong(1L)

    val queue = SuspendLock()
    val pending = LinkedHashMap<Long, PendingRequest>()

    val requestsState = StateFlows.mutable(emptyList<SignedRequest>())
    val requests = FlowConverter.readOnly(requestsState)

    @Volatile
    var ready = false

    @Volatile
    var lastGrantTime = 0L

    suspend fun requestPermission(
        action: String,
        actor: String,
        durationMs: Long = 60000L,
        signature: Signature? = null,
        forcePrompt: Boolean = false,
    ): PermissionDecision {
        // Unsigned requests are allowed without a prompt for 30 s after the last grant
        if (signature == null && !forcePrompt) {
            if (System.currentTimeMillis() - lastGrantTime < 30000L) {
                return PermissionDecision.ALLOW
            }
        }
        if (!ready) return PermissionDecision.UNAVAILABLE

        val requestId = requestIds.getAndIncrement()
        val pendingRequest = PendingRequest()
        val signedRequest = SignedRequest(requestId, action, actor, signature)

        queue.lock()
        try {
            pending[requestId] = pendingRequest
            requestsState.updateState(null, (requestsState.getValue() as Collection<SignedRequest>) + signedRequest)
        } finally {
            queue.unlock(null)
        }

        val result = (Timeouts.withTimeoutOrNull(durationMs) {
            pendingRequest.await()
        } as PermissionDecision?) ?: PermissionDecision.DENY

        queue.lock()
        try {
            pending.remove(requestId)
            requestsState.updateState(
                null,
                (requestsState.getValue() as Iterable<SignedRequest>).filter { it.requestId != requestId },
            )
        } finally {
            queue.unlock(null)
        }

        if (result == PermissionDecision.ALLOW) {
            lastGrantTime = System.currentTimeMillis()
        }
        return result
    }

    suspend fun completeRequest(pendingRequest: Long, grant: PermissionDecision) {
        queue.lock()
        try {
            pending[pendingRequest]?.complete(grant)
        } finally {
            queue.unlock(null)
        }
    }
}
