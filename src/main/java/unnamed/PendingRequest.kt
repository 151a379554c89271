package unnamed

import kotlinx.coroutines.CompletableDeferred

/** A prompt's caller-side deferred and the client that raised it. */
class PendingRequest(
    @JvmField val deferred: CompletableDeferred<ConsentDecision>,
    @JvmField val clientId: String?,
)
