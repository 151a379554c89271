package unnamed

import java.nio.ByteBuffer
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred

// The names ChannelOpenContinuation (a session channel's open confirmation) uses on the app's SSH connection.

/** SSH_MSG_CHANNEL_OPEN_CONFIRMATION (RFC 4254 section 5.1) as the session-channel opener reads it. */
typealias ChannelConfirmation = ChannelOpenConfirmed

/** The peer's initial window for the opened channel. */
val ChannelOpenConfirmed.windowSize: Long
    get() = initialWindowSize

/** What the channel layer accepts of a peer's channel parameters. */
object ChannelLimits {
    /**
     * The peer's maximum packet size when a channel can use it: a uint32 read as an Int, so 0 and
     * sizes beyond Int.MAX_VALUE (negative here) give null.
     */
    @JvmStatic
    fun maxPacketSizeOrNull(size: Int): Int? = if (size > 0) size else null
}

/** The continuation checks under the name the channel opener uses. */
object Validation {
    /** Rethrows a failed result (Kotlin's Result.Failure); anything else passes. */
    @JvmStatic
    fun throwOnFailure(result: Any?) = ResultKt.throwOnFailure(result)
}

/**
 * A suspend lambda's frame whose create gives a Continuation<Unit> and whose invokeSuspend takes the
 * raw result (ChannelOpenContinuation imports it as its SuspendLambdaBase). Resuming runs
 * [invokeSuspend] and hands its outcome on to [completion] unless it suspended again.
 */
abstract class UnitSuspendLambdaFrame(@JvmField val arity: Int, @JvmField val completion: Continuation<Any?>?) : Continuation<Any?> {
    abstract fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    abstract fun invokeSuspend(`$result`: Any?): Any?

    override val context: CoroutineContext
        get() = completion!!.context

    override fun resumeWith(result: Result<Any?>) {
        val raw = result.exceptionOrNull()?.let { ResultChecks.createFailure(it) } ?: result.getOrNull()
        val outcome = try {
            invokeSuspend(raw)
        } catch (e: Throwable) {
            completion!!.resumeWith(Result.failure(e))
            return
        }
        if (outcome !== COROUTINE_SUSPENDED) completion!!.resumeWith(Result.success(outcome))
    }
}

/** A channel the connection runs, as its registry lists it by this side's number. */
class RegisteredChannel(@JvmField val channel: SshChannel) {
    val localId: Int
        get() = channel.localChannelId
}

/**
 * The connection's channels by this side's number: the opens still waiting for the peer's answer
 * ([CoroutineOwner.pendingOpens]) and the running ones ([CoroutineOwner.openChannels], which the
 * connection's reader hands their data, window, EOF and close).
 */
class SessionChannelRegistry(private val owner: CoroutineOwner) {
    /** The waiting open of channel [localId], if it still waits. */
    fun pendingChannel(localId: Int): CompletableDeferred<ChannelOpenConfirmed>? = owner.pendingOpens[localId]

    /** Drops the waiting open of channel [localId] and fails [future], the open's result. */
    fun failPending(localId: Int, future: FailableDeferred) {
        val failure = ChannelException2("Channel $localId was not opened", null)
        owner.pendingOpens.remove(localId)?.completeExceptionally(failure)
        future.completeExceptionally(failure)
    }

    /** Makes the waiting open [pending] the running [channel]: the reader then hands it its packets. */
    fun promote(pending: CompletableDeferred<ChannelOpenConfirmed>, channel: RegisteredChannel) {
        check(owner.pendingOpens.remove(channel.localId, pending)) { "Channel ${channel.localId} is not waiting to open" }
        check(owner.openChannels.putIfAbsent(channel.localId, channel.channel) == null) { "Local channel ${channel.localId} is already registered" }
    }
}

/** The connection's channel registry. */
val CoroutineOwner.channelRegistry: SessionChannelRegistry
    get() = SessionChannelRegistry(this)

/** The scope a channel of this connection runs its senders in: the connection's own. */
val CoroutineOwner.sender: ConnectionScope
    get() = ConnectionScope((scope ?: throw IllegalStateException("The connection has no scope")).coroutineContext)

/**
 * A step on a channel of [owner], numbered [index] on the peer's side. Kind 1, the only one the
 * channel opener makes, sends SSH_MSG_CHANNEL_CLOSE for it.
 */
class IndexedSuspendCoroutine(
    @JvmField val owner: CoroutineOwner,
    @JvmField val index: Int,
    @JvmField val extra: Any?,
    @JvmField val kind: Int,
) {
    init {
        require(kind == 1) { "No step of kind $kind" }
    }

    suspend operator fun invoke() {
        owner.sendPacket(ByteBuffer.allocate(4).putInt(index).array(), MessageType.SSH_MSG_CHANNEL_CLOSE.code.toInt())
    }
}

/** A channel message whose work is the step [step]. */
class LambdaSend(step: IndexedSuspendCoroutine) : ChannelMessage({ step() })

/** The channel's suspend send, called with an explicit continuation (COROUTINE_SUSPENDED while it waits). */
internal fun ShizukuPtyChannel.send(message: ChannelMessage, continuation: Continuation<Any?>): Any? {
    val body: suspend () -> Boolean = { send(message) }
    return body.startCoroutineUninterceptedOrReturn(continuation)
}

/**
 * The connection's traffic shaping for the channels it opens (SshChannel's throttle flag and
 * shaping level): off, as every other opener of the build opens its channels.
 */
val CoroutineOwner.channelFlag: Boolean
    get() = false

val CoroutineOwner.channelMode: Long
    get() = 0L

/**
 * A session channel built with the message channel that carries its replies ([replyHandler]):
 * main's SshChannel keeps its own [ChannelStateMachine], so the handler is not its state machine.
 */
internal fun SshChannel(
    transport: SshConnection,
    scope: ConnectionScope,
    localChannelId: Int,
    remoteChannelId: Int,
    remoteMaxPacketSize: Int,
    remoteWindowSize: Long,
    localWindowSize: Int,
    throttleEnabled: Boolean,
    shapingLevel: Long,
    dynReceiveBufferSize: Boolean,
    @Suppress("UNUSED_PARAMETER") replyHandler: ShizukuPtyChannel,
): SshChannel = SshChannel(
    transport, scope, localChannelId, remoteChannelId, remoteMaxPacketSize, remoteWindowSize, localWindowSize,
    throttleEnabled, shapingLevel, dynReceiveBufferSize, ChannelStateMachine(),
)
