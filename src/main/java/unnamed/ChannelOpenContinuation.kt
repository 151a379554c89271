/*
 * Handles the peer's confirmation of a pending session channel as a resumable suspend lambda.
 * `create` copies the captured connection, ids, future, handler, holder and settings into a fresh
 * frame that holds the confirmation. `invoke` runs that frame at once with Unit. On the first run
 * the frame checks the confirmed maximum packet size. If the size is unusable, it fails the
 * pending registry entry and sends a fin task through `replyHandler`. Otherwise it builds an
 * `SshChannel` into `sessionHolder`, promotes the pending entry, and closes the channel if
 * `openFuture` was cancelled.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
// The frame base whose create gives a Continuation<Unit> and whose invokeSuspend takes the raw result.
import unnamed.UnitSuspendLambdaFrame as SuspendLambdaBase
// Kotlin's Function2 (the package has an interface of its own under that name).
import kotlin.jvm.functions.Function2

internal class ChannelOpenContinuation(
    private val sshConnection: CoroutineOwner,
    private val localChannelId: Int,
    private val openFuture: FailableDeferred,
    private val replyHandler: ShizukuPtyChannel,
    private val sessionHolder: ValueHolder7,
    private val initialWindowSize: Int,
    private val useCompression: Boolean,
    completion: Continuation<Any?>,
) : SuspendLambdaBase(2, completion), Function2<ChannelConfirmation, Continuation<Any?>?, Any?> {
    /**
     * Holds the `ChannelConfirmation` given to `create`. The reject path clears it before the send
     * so the frame no longer refers to it.
     */
    private var confirmation: Any? = null
    /**
     * Set just before the only suspending call. When true, `invokeSuspend` is being re-entered
     * with that call's outcome and only rethrows a failure.
     */
    private var resumed: Boolean = false

    /**
     * Each confirmation gets its own new frame instead of reusing this one; the completion is cast
     * without a check.
     */
    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> {
        val continuation = ChannelOpenContinuation(
            sshConnection = sshConnection,
            localChannelId = localChannelId,
            openFuture = openFuture,
            replyHandler = replyHandler,
            sessionHolder = sessionHolder,
            initialWindowSize = initialWindowSize,
            useCompression = useCompression,
            completion = completion as Continuation<Any?>,
        )
        continuation.confirmation = value
        return continuation
    }

    /**
     * Nothing suspends in `create`, so the result is whatever `invokeSuspend` returns:
     * `COROUTINE_SUSPENDED` or Unit.
     */
    override fun invoke(
        p1: ChannelConfirmation,
        p2: Continuation<Any?>?,
    ): Any? = (create(p1, (p2 as Continuation<Any?>)) as ChannelOpenContinuation).invokeSuspend(Unit)

    override fun invokeSuspend(`$result`: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        // Resume path after a suspended send: a failed outcome is rethrown, and otherwise the
        // frame falls through to return Unit.
        if (this.resumed) Validation.throwOnFailure(`$result`)
        else {
            Validation.throwOnFailure(`$result`)
            val confirmation = this.confirmation as ChannelConfirmation
            val remoteChannelId: Int = confirmation.senderChannel.toInt()
            val remoteWindowSize: Long = confirmation.windowSize
            // A null result marks a size the helper rejects; any non-null value goes into the
            // `SshChannel` unchanged.
            val maxPacketSize: Int? = ChannelLimits.maxPacketSizeOrNull(confirmation.maximumPacketSize)
            if (maxPacketSize == null) {
                // Unusable packet size: drop the pending channel and ask the peer to close it
                CoroutineOwner.logger.warn("Rejecting session channel confirmation with invalid maximum packet size: " + confirmation.maximumPacketSize)
                sshConnection.channelRegistry.failPending(localChannelId, openFuture)
                val fin = IndexedSuspendCoroutine(sshConnection, remoteChannelId, null, 1)
                this.confirmation = null
                this.resumed = true
                // If the send suspends, the frame returns and resumes through the `resumed`
                // branch. If it completes at once, the frame falls through to Unit.
                if (replyHandler.send(LambdaSend(fin), this) === suspended) return suspended
            } else {
                CoroutineOwner.logger.debug("Channel opened: local=" + localChannelId + ", remote=" + remoteChannelId + ", remoteWindow=" + remoteWindowSize)
                // `sessionHolder` is written before promotion because the `checkNotNull` below
                // reads the channel back from it.
                sessionHolder.value = SshChannel(
                    sshConnection,
                    sshConnection.sender,
                    localChannelId,
                    remoteChannelId,
                    maxPacketSize,
                    remoteWindowSize,
                    initialWindowSize,
                    sshConnection.channelFlag,
                    sshConnection.channelMode,
                    useCompression,
                    replyHandler,
                )
                // If the pending entry has gone, the `IllegalStateException` leaves
                // `invokeSuspend`, and the channel in `sessionHolder` is never promoted.
                val pending = sshConnection.channelRegistry.pendingChannel(localChannelId)
                    ?: throw IllegalStateException("Pending session channel ${localChannelId} disappeared before promotion".toString())
                val channel = checkNotNull(sessionHolder.value) as SshChannel
                sshConnection.channelRegistry.promote(pending, RegisteredChannel(channel))
                // The channel is promoted first and then closed when `openFuture` was cancelled
                // while the open was pending.
                if (openFuture.isCancelled) (sessionHolder.value as SshChannel).close()
                CoroutineOwner.logger.info("Session channel registered: local=" + localChannelId + ", remote=" + remoteChannelId)
            }
        }
        return Unit
    }
}
