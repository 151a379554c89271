package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

// The names ShizukuPtyChannel's roles use. FrameSink, DeliveryResult and Payload stand for other
// classes elsewhere in the package, so that file imports them under those names from here.

/** A channel's open/close state: the stream lifecycle's states. */
typealias ShizukuState = StreamState

/** The work a channel message asks its sink to do. */
typealias ChannelPayload = suspend () -> Unit

/** A message a channel takes; its sink runs [payload]. */
abstract class ChannelMessage(@JvmField val payload: ChannelPayload)

/** A message sent with its flag set ([ShizukuPtyChannel.sendPayload] with flagged true). */
class FlaggedMessage(payload: ChannelPayload) : ChannelMessage(payload)

/** A message sent without the flag. */
class PlainMessage(payload: ChannelPayload) : ChannelMessage(payload)

/** Where a channel's messages are delivered: a message's work runs, then [onDelivered]. */
class ChannelFrameSink(private val onDelivered: () -> Unit) {
    suspend fun deliver(message: ChannelMessage): ProcessState {
        message.payload()
        onDelivered()
        return ProcessState.PROCESSED
    }
}

/** The sink of a message-role channel: [onDelivered] runs after each delivered message. */
fun frameSink(onDelivered: () -> Unit): ChannelFrameSink = ChannelFrameSink(onDelivered)

/** A fresh name for a session kept by the Shizuku PTY service. */
fun newSessionName(): String = StringFormatter.newSessionId()

/** The environment of a shell the launcher opens for the app's session [sessionId]: the shell's PATH and TERM. */
@Suppress("UNUSED_PARAMETER")
fun ShizukuShellLauncher.buildEnvironment(sessionId: String): Array<String> =
    commandBuilder.buildEnvironment(null, null)

/** Marks a coroutine context as the worker of the executor [owner]. */
internal class ExecutorMarker(val owner: ShizukuPtyChannel) : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<ExecutorMarker>
}

/**
 * The effects a call on an executor leaves for later: the outermost exclusive call runs them
 * ([flush]) once its result is back; nested calls hand theirs to the enclosing call.
 */
class PendingEffects : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<PendingEffects>

    val effects: MutableList<() -> Unit> = ArrayList()

    /** Runs the effects in the order they were added, then forgets them. */
    fun flush() {
        val taken = ArrayList(effects)
        effects.clear()
        for (effect in taken) effect()
    }
}

/**
 * One call queued on an executor: the caller's [job], what runs when the caller was cancelled
 * before the call's turn came ([onCancel]), and the [block] itself. [result] completes with the
 * block's value and the effects it left.
 */
class QueuedCall(
    @JvmField val job: Job?,
    @JvmField val onCancel: () -> Unit,
    @JvmField val block: suspend () -> Any?,
) {
    val result = CompletableDeferred<Pair<Any?, PendingEffects>>()

    /** Runs the block on the worker, its effects collected apart; a cancelled caller's block does not run. */
    suspend fun execute() {
        if (job?.isCancelled == true) {
            onCancel()
            result.completeExceptionally(CancellationException("The caller was cancelled before its call ran"))
            return
        }
        val effects = PendingEffects()
        try {
            val value = withContext(effects) { block() }
            result.complete(value to effects)
        } catch (e: Throwable) {
            result.completeExceptionally(e)
        }
    }
}
