package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.sync.Semaphore

/**
 * One write queued on an [SshTransport]: the message type and payload, the callbacks run before
 * and after the packet goes out, its completion, and [after], the permit pool it holds one permit
 * of (released once the write is done or failed). [discard] runs when the write is failed unsent.
 */
class WriteRequest(
    @JvmField val type: Int,
    @JvmField val payload: ByteArray,
    @JvmField val before: ValueProducer,
    @JvmField val postWrite: ValueProducer,
    @JvmField val completion: CompletableDeferred<Unit>,
    @JvmField val after: Semaphore,
    @JvmField val discard: ValueProducer,
)

/**
 * Present in a coroutine's context, it makes [SshTransport.send] queue the write and return at
 * once; the queued writes are kept in [pending] for the caller to await together.
 */
class WriteBatch : AbstractCoroutineContextElement(Key) {
    val pending = ArrayList<Deferred<Unit>>()

    companion object Key : CoroutineContext.Key<WriteBatch>
}

/** Runs after a packet is written. */
interface WriteCallback : ValueProducer

/** Runs when a write is dropped unsent. */
interface DiscardCallback : ValueProducer

/**
 * The do-nothing default callbacks: the transport's (kinds 7, 8 and 9: before a write, after it, on
 * discard) and the toolbar's one-argument ones (ExtraKeysBar's defaults: 21 the dialog-visibility
 * change, 22 the custom keys' change, 23 the layout's change, 24 the custom keys' save). Kind 26 is
 * not a do-nothing one: the row editor's dragged cell's layer (ExtraKeys.EditableKeyRow's
 * graphicsLayer block), drawn a little larger and raised.
 */
class DefaultCallback(@JvmField val kind: Byte) : WriteCallback, DiscardCallback, Function1<Any?, Any?> {
    init {
        require(kind.toInt() in 7..9 || kind.toInt() in 21..24 || kind.toInt() == 26) {
            "DefaultCallback kind $kind is not in the build"
        }
    }

    override fun produce(): Any? = Unit

    override fun invoke(value: Any?): Any? {
        if (kind.toInt() == 26) {
            val layer = value as androidx.compose.ui.graphics.GraphicsLayerScope
            layer.scaleX = 1.1f
            layer.scaleY = 1.1f
            layer.shadowElevation = 8f * layer.density
        }
        return Unit
    }
}

/** Queues a write whose permit the caller holds already, on the transport's dispatcher. */
class EnqueueTask(
    private val type: Int,
    continuation: Any?,
    private val preWrite: ValueProducer,
    private val postWrite: ValueProducer,
    private val onDiscard: ValueProducer,
    private val transport: SshTransport,
    private val permits: Semaphore,
    private val copy: Boolean,
    private val payload: ByteArray,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        transport.enqueue(type, payload, preWrite, postWrite, permits, onDiscard, copy)
}

/** A write inside a [WriteBatch] from off the dispatcher: waits for a permit, then queues it. */
class BatchedEnqueueTask(
    private val type: Int,
    continuation: Any?,
    private val onDiscard: ValueProducer,
    private val preWrite: ValueProducer,
    private val postWrite: ValueProducer,
    private val transport: SshTransport,
    private val permits: Semaphore,
    private val copy: Boolean,
    private val payload: ByteArray,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        permits.acquire()
        return transport.enqueue(type, payload, preWrite, postWrite, permits, onDiscard, copy)
    }
}

/**
 * Kind 23: a write refused because no permit was free; its discard runs and the call fails with
 * a [TransportException].
 */
class ResultCallbackHolder(
    private val onDiscard: ValueProducer,
    private val transport: SshTransport,
    continuation: Any?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Any? {
    init {
        require(kind.toInt() == 23) { "ResultCallbackHolder kind $kind is not in the build" }
    }

    override suspend fun invoke(scope: CoroutineScope): Any? {
        onDiscard.produce()
        throw TransportException("Write rejected: no free write permit", transport.closeCause)
    }
}
