/*
 * Checks whether a session's connection still answers within a timeout. If it does not, the
 * session is marked disconnected and the registry is asked to reconnect it. The probe may suspend,
 * and on resume its result is checked for a failure and then read as the Boolean answer. Both
 * paths end by returning Unit.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ProbeAndReconnectContinuation : SuspendLambdaBase, Invokable2<CoroutineScope, CoroutineContinuation, Any?> {
    var started: Boolean = false
    val session: SessionRecord
    val timeoutSeconds: Short
    val manager: LiveClientRegistry

    constructor(session: SessionRecord, timeoutSeconds: Long, manager: LiveClientRegistry, completion: CoroutineContinuation?) : super(2, completion) {
        this.session = session
        // Narrowed to Short through Int, so only values up to 32767 survive unchanged. It is
        // widened back to Long for create and probe.
        this.timeoutSeconds = timeoutSeconds.toInt().toShort()
        this.manager = manager
    }

    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation {
        val result = ProbeAndReconnectContinuation(session, timeoutSeconds.toLong(), manager, completion)
        return result
    }

    override fun invoke(p1: CoroutineScope, p2: CoroutineContinuation): Any? {
        return (create(p1, p2) as ProbeAndReconnectContinuation).invokeSuspend(Unit.INSTANCE)
    }

    override fun invokeSuspend(value: Any?): Any? {
        val result: Any? = value
        var outcome: Any?
        if (started) {
            if (!started) {
                CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.resolveException(result)
            outcome = result
        } else {
            ResultChecks.resolveException(result)
            started = true
            // started is set first so that a resume after this suspension takes the restore
            // branch.
            val alive: Any? = session.connection.probe(timeoutSeconds.toLong(), this)
            val suspended = SuspendSignal.COROUTINE_SUSPENDED
            if (alive === suspended) {
                return suspended
            }

            outcome = alive
        }

        // The probe result must be a Boolean, and false marks the session as stale.
        if (!(outcome as Boolean)) {
            val id: String = session.id
            val key: String = session.id
            Logger4.logMessage("probeAndReconnectStale: ", id, " stale — reconnecting", "SshSessionManager")
            val disconnected: ConnectionState9 = ConnectionState9.DISCONNECTED
            val registry: LiveClientRegistry = manager
            // The state is set to DISCONNECTED, keyed by the session id, before reconnect is
            // requested for that same key.
            registry.setState(key, disconnected)
            registry.reconnect(key)
        }

        return Unit.INSTANCE
    }
}
