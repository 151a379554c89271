/*
 * Funnels outgoing packets through one writer coroutine. The writer is launched on the given
 * dispatcher when the transport is constructed. send picks a permit pool by message type, puts a
 * WriteRequest on the queue from the transport dispatcher and wakes the writer through a conflated
 * channel. After closeCause is set, new requests fail at once: they run their discard callback and
 * give their permit back. failQueued drains requests already queued in the same way. Inside a
 * WriteBatch context, send collects each write in the batch instead of awaiting it.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
class SshTransport(
    scope: CoroutineScope,
    val dispatcher: CoroutineDispatcher,
    val codec: SshPacketCodec,
    val invoker: ReferenceInvoker,
) {
    /**
     * Once this is non-null, enqueue rejects every new request with it instead of queueing.
     */
    var closeCause: Throwable? = null

    var counter: Int = 0

    /** What the connection's packet reader keeps for this transport (PacketProcessor.kt); set when the reader starts. */
    @JvmField var reader: PacketReaderState? = null

    /**
     * A plain ArrayDeque, so send only reaches enqueue while already on the dispatcher or after
     * switching to it.
     */
    val queue = ArrayDeque<WriteRequest>()
    val servicePermits = Semaphore(64)
    val transportPermits = Semaphore(32)
    /**
     * Conflated, so many enqueues between reads collapse into one pending wake-up, and trySend
     * never suspends.
     */
    val wakeups: Channel<Unit> = Channel(Channel.CONFLATED)
    val writerJob: Job = scope.launch(
        dispatcher,
        block = ContinuationJob(this, null, 13) as suspend CoroutineScope.() -> Unit,
    )

    fun enqueue(
        type: Int,
        payload: ByteArray,
        preWrite: ValueProducer,
        postWrite: ValueProducer,
        permits: Semaphore,
        onDiscard: ValueProducer,
        copy: Boolean,
    ): CompletableDeferred<Unit> {
        val completion = CompletableDeferred<Unit>()

        // On this path the request is never queued, so the permit the caller already took is
        // released here and the completion fails with the close cause.
        val ex = this.closeCause
        if (ex != null) {
            completion.completeExceptionally(ex)
            onDiscard.produce()
            permits.release()
            return completion
        }

        // With copy set, later changes the caller makes to its array cannot alter the bytes that
        // are queued.
        val request = WriteRequest(type, if (copy) payload.copyOf() else payload, preWrite, postWrite, completion, permits, onDiscard)
        this.queue.addLast(request)
        wakeups.trySend(Unit)

        return completion
    }

    // Runs on NonCancellable and never returns normally.
    suspend fun rejectWrite(onDiscard: ValueProducer): Nothing =
        withContext(NonCancellable, ResultCallbackHolder(onDiscard, this, null, 23) as suspend CoroutineScope.() -> Nothing)

    fun failQueued(e: Throwable) {
        val queue = this.queue
        // For each request, the discard callback runs, the completion fails with e, and the permit
        // stored in the after field is released.
        while (queue.isEmpty().not()) {
            val request = queue.removeFirst()
            request.discard.produce()
            request.completion.completeExceptionally(e)
            request.after.release()
        }
    }

    suspend fun send(
        type: Int,
        payload: ByteArray,
        preWrite: ValueProducer,
        postWrite: ValueProducer,
        onDiscard: ValueProducer,
        copy: Boolean,
    ): Deferred<Unit> {
        val batch = coroutineContext[WriteBatch.Key]
        // Message types 1..4 and 7..49 draw from the smaller permit pool.
        val permits = if (type in 1..4 || type in 7..49) transportPermits else servicePermits
        val write: Deferred<Unit>
        if (batch != null) {
            write = if (coroutineContext[ContinuationInterceptor] === dispatcher) {
                // Already on the transport dispatcher: no waiting for a permit here.
                if (!permits.tryAcquire()) {
                    rejectWrite(onDiscard)
                }
                enqueue(type, payload, preWrite, postWrite, permits, onDiscard, copy)
            } else {
                withContext(
                    dispatcher + NonCancellable,
                    BatchedEnqueueTask(type, null, onDiscard, preWrite, postWrite, this, permits, copy, payload)
                        as suspend CoroutineScope.() -> Deferred<Unit>,
                )
            }
            // Batched writes are returned without awaiting them, so the batch owner decides when
            // to wait on pending.
            batch.pending.add(write)
            return write
        }

        // Outside a batch, this may suspend until a permit frees up, and the await below rethrows
        // the failure if the request was rejected or drained.
        permits.acquire()
        write = withContext(
            dispatcher + NonCancellable,
            EnqueueTask(type, null, preWrite, postWrite, onDiscard, this, permits, copy, payload)
                as suspend CoroutineScope.() -> Deferred<Unit>,
        )
        write.await()
        return write
    }

    companion object {
        @JvmStatic
        suspend fun closeTransport(transport: SshTransport): Any? {
            // Each call builds a fresh cause and runs the close work on the transport dispatcher.
            val cause = TransportException("Transport closed", null)
            return withContext(
                transport.dispatcher,
                ClientHandler(transport, cause, null, 11.toByte()) as suspend CoroutineScope.() -> Any?,
            )
        }

        @JvmStatic
        suspend fun sendWithDefaults(
            transport: SshTransport,
            type: Int,
            payload: ByteArray,
            postWrite: WriteCallback,
            onDiscard: DiscardCallback,
            mask: Int,
        ): Deferred<Unit> {
            // Mask bit 2 sends an empty payload, bit 8 replaces postWrite and bit 16 replaces
            // onDiscard. For example, mask 10 sends empty bytes with the default postWrite but
            // keeps the caller's onDiscard. preWrite is always a default callback and the payload
            // is always copied.
            val bytes = if (mask and 2 != 0) ByteArray(0) else payload
            val written = if (mask and 8 != 0) DefaultCallback(8) else postWrite
            val discard = if (mask and 16 != 0) DefaultCallback(9) else onDiscard
            return transport.send(type, bytes, DefaultCallback(7), written, discard, true)
        }
    }
}
