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
class UserauthBanner(@JvmField val banner: String, @JvmField val languageTag: String) : AbstractSubject()

/**
 * SSH_MSG_USERAUTH_FAILURE (RFC 4252 section 5.1): the methods that can continue and whether the
 * request was a partial success.
 */
class UserauthFailure(@JvmField val methods: List<String>, @JvmField val partialSuccess: Boolean) : AbstractSubject()

/** SSH_MSG_USERAUTH_INFO_REQUEST (RFC 4256 section 3.2): the server's keyboard-interactive prompts. */
class UserauthInfoRequest(@JvmField val prompt: PromptSequence) : AbstractSubject()

/** SSH_MSG_CHANNEL_FAILURE (RFC 4254 section 5.4): the peer refused the request on [recipientChannel]. */
class MoveEvent(@JvmField val recipientChannel: Int) : AbstractSubject()

/** SSH_MSG_CHANNEL_OPEN_FAILURE as the connected state's block names the event's type ([SaveEventReceived]). */
interface SaveEvent : Event

/** Why a job that waits on the user-auth service is cancelled: the service was accepted. */
object CancelReason : kotlinx.coroutines.CancellationException("User-auth service accepted")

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

/**
 * The event matchers of SshStateMachine2's own steps (kinds 0 to 3), of the user-authentication
 * steps (kind 4 takes [BeginAuth], kind 5
 * [UserauthBanner]; kinds 6 to 11 are the Authenticating state's, [SuspendJob] kind 17) and of the
 * connected state's steps (kinds 12 to 19).
 */
class TransitionGuard(@JvmField val kind: Byte) : ItemPredicate {
    override fun test(t1: Event): Boolean = when (kind.toInt()) {
        // SshStateMachine2's steps: a re-key started, EXT_INFO and a packet once authenticated, CONNECT.
        0 -> t1 is StopEvent
        1 -> t1 is SharedInstance
        2 -> t1 is DefaultSingleton2
        3 -> t1 === ConnectHandler
        4 -> t1 is BeginAuth
        5 -> t1 is UserauthBanner
        6 -> t1 is EmptyContext
        7 -> t1 is BeginAuth
        8 -> t1 is StartEvent
        9 -> t1 is UserauthFailure
        10 -> t1 is UserauthInfoRequest
        11 -> t1 is UserauthBanner
        12 -> t1 is SendChannelRequest
        13 -> t1 is ReceiveChannelSuccess
        14 -> t1 is MoveEvent
        15 -> t1 is DefaultInstance2
        16 -> t1 is ReceiveGlobalRequest
        17 -> t1 is OpenChannelMessage
        18 -> t1 is CloseEventReceived
        19 -> t1 is SaveEventReceived
        else -> false
    }
}

/** The guards of the connected state's steps (kinds 4 to 11): those steps have no condition, so every event passes. */
class GuardAction(
    @JvmField val session: SessionContext,
    continuation: Continuation<*>?,
    @JvmField val kind: Byte,
) : TransitionCheck {
    override suspend fun check(event: EventAndArgument<*>): Boolean = true
}

/**
 * OPEN_CHANNEL's handler (kind 14): sends the [OpenChannelMessage]'s SSH_MSG_CHANNEL_OPEN (RFC 4254
 * section 5.1: channel type, this side's channel number, initial window and largest packet).
 */
class ChannelOpenAction(
    @JvmField val session: SessionContext,
    continuation: Continuation<*>?,
    @JvmField val kind: Byte,
) : MessageHandler {
    override suspend fun handle(message: SessionMessage) {
        val open = message.payload as OpenChannelMessage
        val type = open.channelType.toByteArray(Charsets.UTF_8)
        val body = java.nio.ByteBuffer.allocate(4 + type.size + 12).putInt(type.size).put(type)
            .putInt(open.localChannelNumber).putInt(open.initialWindowSize).putInt(open.maxPacketSize.code)
        CoroutineOwner.logger.debug("Sending CHANNEL_OPEN: " + open.channelType + " (channel=" + open.localChannelNumber + ")")
        (session.config.target as CoroutineOwner).sendPacket(body.array(), CoroutineOwner.CHANNEL_OPEN)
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
 * handler: it marks a request pending and sends the [BeginAuth] event's USERAUTH_REQUEST (a publickey
 * one signed over the session id when it carries the user's key); kind 3
 * records a packet that came before the first KEXINIT.
 */
class ConnectionSuspendLambda(
    @JvmField val session: SshStateMachine,
    continuation: Continuation<*>?,
    @JvmField val kind: Byte,
) : TransitionCheck, MessageHandler {
    override suspend fun check(event: EventAndArgument<*>): Boolean = true

    override suspend fun handle(message: SessionMessage) {
        when (kind.toInt()) {
            // CONNECT (RFC 4253 section 4.2): this side's identification line goes out first, as
            // is, before any binary packet.
            0 -> {
                val target = session.config.target as CoroutineOwner
                target.transport.codec.transport.decode((target.clientVersion + "\r\n").toByteArray(Charsets.UTF_8))
            }
            // SSH_MSG_IGNORE (RFC 4253 section 11.2): taken in any state and dropped.
            1 -> CoroutineOwner.logger.debug("Received SSH_MSG_IGNORE")
            // RECORD_NON_KEX_BEFORE_INITIAL_KEX_INIT (KexStateMachine): a packet before the first
            // KEXINIT is recorded, so a strict KEXINIT is refused after it.
            3 -> if (!session.rekeyingFlag.value) session.nonKexFlag.value = true
            // BEGIN_AUTHENTICATION, and REPEAT_BEGIN_AUTHENTICATION in Authenticating once the
            // last request is answered.
            23, 25 -> {
                val request = (message.payload as BeginAuth).request
                session.authRequestPending = true
                val target = session.config.target as CoroutineOwner
                // A publickey request with the user's key is signed here, where the session id is known.
                val body = request.delegate
                if (body is PublicKeyAuthData && body.key != null) body.sign(target.sessionId ?: throw ChannelException2("No key exchange done", null), request)
                CoroutineOwner.logger.debug("Sending USERAUTH_REQUEST (" + request.request.text + ")")
                target.sendPacket(Alignment.encode(request, 16384L), MessageType.SSH_MSG_USERAUTH_REQUEST.code.toInt())
            }
            // AUTHENTICATION_SUCCESS (RFC 4252 section 5.1): the pending request is answered.
            26 -> {
                session.authRequestPending = false
                session.awaitingUserAuth = false
            }
            // AUTHENTICATION_FAILURE: the request is answered; the next one may go out.
            27 -> {
                session.authRequestPending = false
                session.lastAuthFailure = message.payload as UserauthFailure
            }
            else -> throw IllegalStateException("Step handler $kind is not a message handler")
        }
    }
}

/** Entering one of the machine's states ([kind] names its phase): logged. */
open class ConnectedEntry(
    @JvmField val state: SessionHandle,
    @JvmField val session: SessionContext,
    @JvmField val kind: Byte,
) : IState.Listener {
    override suspend fun onEntry(transitionParams: TransitionParams<*>) {
        CoroutineOwner.logger.debug("SSH state entered: " + state.name)
    }
}

/** Leaving one of the machine's states ([kind] names its phase): logged. */
open class UnconnectedEntry(
    @JvmField val state: SessionHandle,
    @JvmField val session: SessionContext,
    @JvmField val kind: Byte,
) : IState.Listener {
    override suspend fun onExit(transitionParams: TransitionParams<*>) {
        CoroutineOwner.logger.debug("SSH state left: " + state.name)
    }
}

/** The send callback an [OpenChannelMessage] carries (the channel's writer), as the code names its type. */
interface MutableTask : (Any?) -> Unit
