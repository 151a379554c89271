/*
 * Runs a user suspend block against a sending scope as the body of a channel-backed flow. It also
 * requires that the block leave the channel closed for send before it returns.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

@PublishedApi
internal class CallbackFlowBlock<T>(
    private val block: suspend SendingFlowScope<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: OverflowPolicy
) : CombinedFlow<T>(context, capacity, onBufferOverflow) {
    /**
     * Copies keep the same block, so a change of context, capacity or overflow policy keeps the
     * same flow body.
     */
    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: OverflowPolicy
    ): CombinedFlow<T> = CallbackFlowBlock(block, context, capacity, onBufferOverflow)

    override suspend fun collect(scope: SendingFlowScope<T>) {
        block(scope)
        // The block has returned; unless it ended in `awaitClose`, the channel is still open
        if (!scope.channel.isClosedForSend()) {
            // When the channel is still open, this raises the awaitClose hint instead of returning
            // normally, so a registered listener does not stay without cleanup.
            Preconditions.throwIllegalStateMessage(
                "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
                    "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
                    "See callbackFlow API documentation for the details."
            )
        }
    }

    override fun toString(): String = "block[$block] -> ${super.toString()}"
}
