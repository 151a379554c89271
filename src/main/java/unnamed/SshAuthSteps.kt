package unnamed

import kotlin.coroutines.Continuation
import ru.nsk.kstatemachine.state.IState
import ru.nsk.kstatemachine.transition.EventAndArgument
import ru.nsk.kstatemachine.transition.TransitionParams

/*
 * The user-authentication steps of [AuthStateMachine] (RFC 4252): their events, conditions,
 * guards and handlers.
 */

/** A local command: send the SSH_MSG_USERAUTH_REQUEST [request] (RFC 4252 section 5). */
class BeginAuth(@JvmField val request: SshUserAuth) : AbstractSubject()

/** SSH_MSG_USERAUTH_BANNER (RFC 4252 section 5.4): the text to show and its language tag. */
class UserauthBanner(@JvmField val message: String, @JvmField val languageTag: String) : AbstractSubject()

/** The flags a user-authentication step's condition reads. */
enum class BitsState { AUTH_REQUEST_PENDING }

/** A condition: [flag] is set on the machine. */
data class DataState(@JvmField val flag: BitsState) {
    fun holds(session: SshStateMachine): Boolean = when (flag) {
        BitsState.AUTH_REQUEST_PENDING -> session.authRequestPending
    }
}

/** A condition: [data] does not hold. */
data class StateWrapper(@JvmField val data: DataState) {
    fun holds(session: SshStateMachine): Boolean = !data.holds(session)
}

/** The event matchers of the user-authentication steps: kind 4 takes [BeginAuth], kind 5 [UserauthBanner]. */
class TransitionGuard(@JvmField val kind: Byte) : ItemPredicate {
    override fun test(t1: Event): Boolean = when (kind.toInt()) {
        4 -> t1 is BeginAuth
        5 -> t1 is UserauthBanner
        else -> false
    }
}

/** The guard of a step whose condition is [condition] (kind 3: BEGIN_AUTHENTICATION's). */
class RecommendedAction(
    @JvmField val condition: StateWrapper,
    @JvmField val session: SshStateMachine,
    continuation: Continuation<*>?,
    @JvmField val kind: Byte,
) : TransitionCheck {
    override suspend fun check(event: EventAndArgument<*>): Boolean = condition.holds(session)
}

/**
 * The steps' own guards and handlers, by [kind]. The guards (kinds 2, 14, 15, 24) are those of
 * steps without a condition: they let every event through. Kind 23 is BEGIN_AUTHENTICATION's
 * handler: it marks a request pending and sends the [BeginAuth] event's USERAUTH_REQUEST.
 */
class ConnectionSuspendLambda(
    @JvmField val session: SshStateMachine,
    continuation: Continuation<*>?,
    @JvmField val kind: Byte,
) : TransitionCheck, MessageHandler {
    override suspend fun check(event: EventAndArgument<*>): Boolean = true

    override suspend fun handle(message: SessionMessage) {
        when (kind.toInt()) {
            23 -> {
                val request = (message.payload as BeginAuth).request
                session.authRequestPending = true
                val target = session.config.target as CoroutineOwner
                CoroutineOwner.logger.debug("Sending USERAUTH_REQUEST (" + request.request.text + ")")
                target.sendPacket(Alignment.encode(request, 16384L), MessageType.SSH_MSG_USERAUTH_REQUEST.code.toInt())
            }
            else -> throw IllegalStateException("Step handler $kind is not a message handler")
        }
    }
}

/** Entering one of the machine's states ([kind] names its phase): logged. */
class ConnectedEntry(
    @JvmField val state: SessionHandle,
    @JvmField val session: SshStateMachine,
    @JvmField val kind: Byte,
) : IState.Listener {
    override suspend fun onEntry(transitionParams: TransitionParams<*>) {
        CoroutineOwner.logger.debug("SSH state entered: " + state.name)
    }
}

/** Leaving one of the machine's states ([kind] names its phase): logged. */
class UnconnectedEntry(
    @JvmField val state: SessionHandle,
    @JvmField val session: SshStateMachine,
    @JvmField val kind: Byte,
) : IState.Listener {
    override suspend fun onExit(transitionParams: TransitionParams<*>) {
        CoroutineOwner.logger.debug("SSH state left: " + state.name)
    }
}
