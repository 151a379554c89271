/*
 * Handles one channel event as a resumable suspend lambda that keeps its step in a field across
 * each suspension, in two variants chosen by mode. Mode 0 resets the writer's scope, signals
 * closeChannel and calls onClose with the window limit. Mode 1 first marks the channel closed,
 * signals eofChannel and stops the scope, then sends onClose only for SEND_CLOSE events and logs
 * any failure before signalling closeChannel. Both then call onEof with the channel id when the
 * event carries CLOSE_CHANNEL. create builds a fresh instance per event with the same owner and
 * mode.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class ChannelCloseForwarder(
    private val owner: ChannelWriter,
    completion: Continuation<Unit>?,
    private val mode: Byte
) : SuspendLambda(2, completion), Function2<ChannelEvent, Continuation<Unit>, Any?> {

    /**
     * Step reached: 0 is fresh, 1 is after onClose, 2 is after onEof; any other value is logged
     * and yields null.
     */
    private var state: Byte = 0
    /**
     * Holds the event across suspension; it is cleared before onEof because a resume at step 2
     * returns without reading it.
     */
    private var message: ChannelEvent? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val forwarder = when (mode.toInt()) {
            0 -> ChannelCloseForwarder(owner, completion as Continuation<Unit>, 0)
            else -> ChannelCloseForwarder(owner, completion as Continuation<Unit>, 1)
        }
        forwarder.message = value as ChannelEvent?
        return forwarder
    }

    override fun invoke(p1: ChannelEvent, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as ChannelCloseForwarder).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val channel = owner
        // The event is read before the branch so that a resume at step 1 still sees the event
        // stored before onClose suspended.
        val event = message

        if (mode.toInt() == 0) {
            val connection = channel.parentScope
            when (state.toInt()) {
                0 -> {
                    ResultKt.throwOnFailure(result)
                    channel.scope.reset()
                    channel.closeChannel.trySend(null)
                    val windowLimit = channel.windowLimit
                    message = event
                    state = 1
                    val r = connection.onClose(windowLimit, this)
                    if (r === suspended) return suspended
                }
                1 -> ResultKt.throwOnFailure(result)
                2 -> {
                    ResultKt.throwOnFailure(result)
                    return Unit
                }
                else -> {
                    Logger4.logError("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }

            // Reached either right after onClose finished or on resume at step 1; without
            // CLOSE_CHANNEL the lambda ends here with Unit.
            if (event!!.type.contains(ChannelEventType.CLOSE_CHANNEL)) {
                val channelId = channel.channelId
                message = null
                state = 2
                val r = connection.onEof(channelId, this)
                if (r === suspended) return suspended
            }
            return Unit
        }

        when (state.toInt()) {
            0 -> {
                ResultKt.throwOnFailure(result)
                ChannelWriter.logger.info("Forwarding channel ${channel.channelId} closed")

                channel.open = false
                channel.eofChannel.trySend(null)

                val scope = channel.scope
                // Setting finished under the scope's lock and calling stop outside it keeps stop
                // from running while the lock is held.
                synchronized(scope.lock) {
                    scope.finished = true
                }
                scope.stop()

                if (event!!.type.contains(ChannelEventType.SEND_CLOSE)) {
                    // A reply failure thrown at once is logged and does not prevent the
                    // closeChannel signal and the onEof step below.
                    try {
                        val connection = channel.parentScope
                        val windowLimit = channel.windowLimit
                        message = event
                        state = 1
                        val r = connection.onClose(windowLimit, this)
                        if (r === suspended) return suspended
                    } catch (e: Exception) {
                        ChannelWriter.logger.logError("Failed to send CHANNEL_CLOSE reply", e)
                    }
                }
            }
            // A failure delivered on resume is logged the same way, so the tail still runs.
            1 -> try {
                ResultKt.throwOnFailure(result)
            } catch (e: Exception) {
                ChannelWriter.logger.logError("Failed to send CHANNEL_CLOSE reply", e)
            }
            2 -> {
                ResultKt.throwOnFailure(result)
                return Unit
            }
            else -> {
                Logger4.logError("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        // Reached for every mode 1 event, whether or not SEND_CLOSE was present or the reply
        // failed.
        channel.closeChannel.trySend(null)
        if (event!!.type.contains(ChannelEventType.CLOSE_CHANNEL)) {
            val connection = channel.parentScope
            val channelId = channel.channelId
            message = null
            state = 2
            val r = connection.onEof(channelId, this)
            if (r === suspended) return suspended
        }
        return Unit
    }
}
