/*
 * Decides whether a host keeps a remote port-forward rule, as a resumable coroutine body. Kind 0
 * reads the host's forward rules, which may suspend, and then launches a separate job to add or
 * remove the matching rule. Any other kind runs RemoteForwardToggle inside a database transaction.
 * Both kinds use started to tell a first call from a resume, so the suspending call is issued only
 * once.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class RemotePeerSync(
    val connections: ConnectionsViewModel,
    val hostName: String,
    val remoteEnabled: Boolean,
    completion: Continuation<*>?,
    val taskKind: Byte,
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * False on a fresh instance and set to true just before the suspending call; when
     * invokeSuspend runs again with the call's result, the branch uses that result instead of
     * repeating the lookup.
     */
    var started: Boolean = false

    /**
     * value is ignored; kind 0 keeps kind 0 and every other kind maps to 1.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (taskKind.toInt()) {
            0 -> RemotePeerSync(connections, hostName, remoteEnabled, completion, (0).toByte())
            else -> RemotePeerSync(connections, hostName, remoteEnabled, completion, (1).toByte())
        }

    /**
     * p1 only reaches create, which ignores it; the fresh instance is bound to the continuation
     * p2.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as RemotePeerSync).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        when (taskKind.toInt()) {
            0 -> {
                val pr: Any?
                if (started) {
                    // resumed with the rules loaded by the suspended lookup
                    ResultChecks.throwIfError(result)
                    pr = result
                } else {
                    ResultChecks.throwIfError(result)
                    val ps = connections.portForwards.forProfile(hostName)
                    started = true
                    // Takes the first value of the host's rule source; when it returns the
                    // suspension marker, the rules come back later through result.
                    pr = ProviderRemote.first(ps, this)
                    if (pr === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                var existing: PortForwardRule? = null
                // Only the first rule accepted by isPeerSyncForward counts, and any others are
                // ignored.
                for (element in pr as Iterable<PortForwardRule>) {
                    if (ConnectionsViewModel.isPeerSyncForward(element)) {
                        existing = element
                        break
                    }
                }

                // Enabled with no rule adds one, and disabled with a rule removes it; the other
                // two cases leave the rules as they are.
                if (remoteEnabled && existing == null) {
                    val added = PortForwardRule(
                        hostName = hostName,
                        type = PortProtocol.REMOTE,
                        bindAddress = "127.0.0.1",
                        bindPort = 8730,
                        targetHost = "127.0.0.1",
                        targetPort = 8730,
                        sortOrder = 1,
                    )
                    // Launched in the view model's scope, so this body returns Unit without
                    // waiting for the insert.
                    CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(connections), null, null, ContinuationJob(connections, added, null, (3).toByte()), 3)
                } else if (!remoteEnabled && existing != null) {
                    CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(connections), null, null, SessionLookupJob(connections, hostName, existing.id, null, (0).toByte()), 3)
                }
                return Unit
            }
            else -> {
                if (started) {
                    ResultChecks.throwIfError(result)
                } else {
                    ResultChecks.throwIfError(result)
                    val repo = connections.repository
                    started = true
                    val database = repo.store.database
                    val outcome = CommonUtils.runInTransaction(this, RemoteForwardToggle(remoteEnabled, hostName, (0).toByte()), database, false, true)
                    if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
        }
    }

}
