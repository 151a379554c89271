/*
 * Runs one multiplexed channel of an SSH connection. Each peer event (data, EOF, window adjust,
 * close) and each local send or request goes through the state machine's dispatch, which runs the
 * given callback and reports whether the event was accepted. Incoming data goes into unbounded
 * queues, and init-launched forwarders move it into rendezvous channels that readers take from,
 * sending a window adjustment after each item is delivered. Writes are split into chunks that fit
 * the remote window and packet size, and they wait for window signals; once a request has been
 * accepted they can also be traffic-shaped. close, closeChannel and shutdown close the queues and
 * complete the pending results.
 */
package unnamed

import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.random.Random
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.slf4j.LoggerFactory

class SshChannel(
    private val transport: SshConnection,

    val scope: ConnectionScope,

    val localChannelId: Int,
    private val remoteChannelId: Int,
    private val remoteMaxPacketSize: Int,
    remoteWindowSize: Long,
    localWindowSize: Int,

    // Enables traffic shaping of writes once a channel request has been accepted
    private val throttleEnabled: Boolean,
    shapingLevel: Long,

    // When set, received data is handed out as read-only ByteBuffers instead of byte arrays
    private val dynReceiveBufferSize: Boolean,

    private val stateMachine: ChannelStateMachine
): ManagedStreamApi {

    companion object {
        private val LOG = LoggerFactory.getLogger(SshChannel::class.java)
    }

    private var requestAccepted = false

    @Volatile
    private var closed = false
    /**
     * Open only while the local close flag is unset and the state machine still reports the
     * channel active.
     */
    fun isOpen(): Boolean = !closed && stateMachine.isActive()

    private var shaper: TrafficShaper? = null
    private var sendJob: Job? = null

    /**
     * The shaping level wraps into byte range, so 200 becomes -56, which fails the level > 0 check
     * in writeBytes.
     */
    private val level: Byte = shapingLevel.toInt().toByte()
    private val clock: () -> Long = { System.currentTimeMillis() }
    private val random: Random = Random.Default

    /**
     * The second argument is half the local window but at least 1, so a local window of 1 or 0
     * gives 1 instead of 0.
     */
    private val rateBucket = ChannelWindow(localWindowSize, maxOf(1, localWindowSize / 2), remoteWindowSize)
    /**
     * Conflated, so many wake-ups collapse into one; writeLoop re-checks the remote window after
     * each wake-up.
     */
    private val windowAvailable   = Channel<Unit>(Channel.CONFLATED)
    /**
     * Unlimited queues mean the sends inside dispatch callbacks never suspend.
     */
    private val dataQueue         = Channel<ByteArray>(Channel.UNLIMITED)
    private val extendedDataQueue = Channel<ByteArray>(Channel.UNLIMITED)
    private val replySignal       = Channel<Unit>(Channel.UNLIMITED)
    /**
     * Rendezvous, so a forwarder stays suspended until a reader takes the item, and the window is
     * only given back after delivery.
     */
    private val incomingData      = Channel<ByteArray>(Channel.RENDEZVOUS)
    private val bufferQueue       = Channel<ByteBuffer>(Channel.UNLIMITED)
    private val bufferConsumed    = Channel<Unit>(1)
    /**
     * If a buffer is dropped undelivered, the consumed signal is still sent so the buffer
     * forwarder's afterSend wait cannot hang.
     */
    private val incomingBuffers   = Channel<ByteBuffer>(Channel.RENDEZVOUS, onUndeliveredElement = { bufferConsumed.trySend(Unit) })
    private val extendedData      = Channel<ByteArray>(Channel.RENDEZVOUS)
    private val writeQueue        = Channel<Unit>(Channel.RENDEZVOUS)

    @Volatile
    private var active = true

    private val closeState = TaskLifecycle(scope.coroutineContext)

    val packetBuffer: ByteBuffer by lazy { ByteBuffer.allocate(remoteMaxPacketSize) }

    init {
        closeState.launch { forwardData(extendedDataQueue, extendedData, { it.size }) }
        closeState.launch { forwardData(dataQueue, incomingData, { it.size }) }
        // In buffer mode the forwarder also waits until readBuffer confirms receipt before it
        // adjusts the window.
        closeState.launch { forwardData(bufferQueue, incomingBuffers, { it.remaining() }) { bufferConsumed.receive() } }
        closeState.watch({ active = false }, transport.job)
    }

    private val closeCompletion = CompletableDeferred<Unit?>()
    private val exitStatus = CompletableDeferred<Int?>()
    private val mutex = Mutex()
    private val runningCount = AtomicInteger(0)
    private val idleSignal = Channel<Unit>(Channel.CONFLATED)

    suspend fun startup() {
        stateMachine.dispatch(StartupEvent { windowAvailable.trySend(Unit) })
    }

    /**
     * The payload is produced lazily and only when the state machine runs the callback; its type
     * must match dynReceiveBufferSize or the cast throws.
     */
    suspend fun handleData(length: Int, data: () -> Any) {
        val accepted = stateMachine.dispatch(DataEvent {
            if (dynReceiveBufferSize) bufferQueue.send(data() as ByteBuffer)
            else dataQueue.send(data() as ByteArray)
        })
        if (!accepted) throw SshChannelException("Received data after EOF or CLOSE on channel $localChannelId", null)
    }

    suspend fun handleEof() {
        // Closing the source queues lets the forwarders drain what is left and then close their
        // targets, so readers get null after the last item.
        val accepted = stateMachine.dispatch(EofEvent {
            dataQueue.close()
            bufferQueue.close()
            extendedDataQueue.close()
        })
        if (!accepted) throw SshChannelException("Received duplicate EOF or EOF after CLOSE on channel $localChannelId", null)
    }

    suspend fun handleWindowAdjust(amount: Long) {
        val accepted = stateMachine.dispatch(WindowAdjustEvent {
            // Adds credit and wakes a writer that is blocked in writeLoop on an exhausted window.
            rateBucket.remoteWindow += amount
            windowAvailable.trySend(Unit)
        })
        if (!accepted) throw SshChannelException("Received window adjustment after CLOSE on channel $localChannelId", null)
    }

    suspend fun handleExtendedData(dataType: Int, bytes: ByteArray) {
        // dataType is ignored and the data is checked by the same DataEvent rule as normal data.
        val accepted = stateMachine.dispatch(DataEvent { extendedDataQueue.send(bytes) })
        if (!accepted) throw SshChannelException("Received extended data after EOF or CLOSE on channel $localChannelId", null)
    }

    /** The peer's exit-status request (RFC 4254 section 6.10): the command's exit status. */
    fun handleExitStatus(status: Int) {
        exitStatus.complete(status)
    }

    /** The command's exit status once the peer sent it; null when the channel closed without one. */
    suspend fun awaitExitStatus(): Int? = exitStatus.await()

    /** The peer's next extended data (stderr on a session channel); null after its EOF or CLOSE. */
    suspend fun readExtendedBytes(): ByteArray? = extendedData.receiveCatching().getOrNull()

    suspend fun handleClose() {
        // A duplicate CLOSE is only logged, unlike the other handlers, which throw.
        if (!stateMachine.dispatch(CloseEvent { shutdown() })) LOG.debug("Received duplicate CLOSE on channel $localChannelId")
    }

    override fun close() {
        // Set first so isOpen turns false at once; the UNDISPATCHED start runs the send in the
        // caller's thread up to its first suspension, and shutdown runs whether the send succeeds,
        // fails or is cancelled.
        closed = true
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            transport.sendChannelClose(remoteChannelId)
        }.invokeOnCompletion { shutdown() }
    }

    suspend fun closeChannel(sendReply: Boolean, shutdownNow: Boolean, reason: String) {
        LOG.debug("$reason on channel $localChannelId")
        mutex.withLock {
            // Stops the shaper under the same mutex that writeThrottled uses, before its pump job
            // is cancelled.
            shaper?.active = false
        }

        sendJob?.cancel()
        if (shutdownNow) shutdown()
        else closeState.stop()

        if (sendReply) {
            // A failed reply is logged so the remaining cleanup still runs.
            try { transport.sendChannelClose(remoteChannelId) } catch (e: Exception) { LOG.warn("Failed to send CHANNEL_CLOSE reply", e) }
        }
        // A writer suspended on window availability then fails with a closed-channel exception
        // instead of waiting forever.
        windowAvailable.close()
        closeCompletion.complete(null)
    }

    fun shutdown() {
        active = false
        dataQueue.close()
        bufferQueue.close()
        extendedDataQueue.close()
        replySignal.close()
        // Has no effect if the peer's exit status already completed the deferred.
        exitStatus.complete(null)
        val tasks = closeState
        synchronized(tasks.lock) {
            // The finishing flag is set under the lifecycle's lock before finish is called.
            tasks.finishing = true
        }
        tasks.finish()
    }

    suspend fun sendRequest(requestType: String, flags: Int, mode: Int, payload: ByteArray): Boolean {
        val b = performRequest { transport.sendChannelRequest(remoteChannelId, requestType, flags, mode, payload) }
        // Once set, later writes become eligible for traffic shaping.
        if (b) requestAccepted = true
        return b
    }

    // Returns false if the state machine rejected the request, otherwise the reply (true when no reply is expected)
    suspend fun performRequest(block: suspend () -> CompletableDeferred<Boolean>?): Boolean {
        var reply: CompletableDeferred<Boolean>? = null
        val accepted = stateMachine.dispatch(RequestEvent { reply = block() })
        if (!accepted) return false
        // A callback that yields no deferred means no reply is expected; the deferred is released
        // even if the await is cancelled.
        val pending = reply ?: return true
        try {
            return pending.await()
        } finally {
            transport.releaseRequest(pending)
        }
    }

    // Moves items from source to target and hands consumed bytes back to the peer as window adjustments
    private suspend fun <T> forwardData(
        source: Channel<T>,
        target: Channel<T>,
        sizeOf: (T) -> Int,
        afterSend: suspend () -> Unit = {}
    ) {
        try {
            val iterator = source.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                // The size is taken before sending, because a reader may move the buffer's
                // position after receiving it.
                val size = sizeOf(item)
                target.send(item)
                afterSend()
                // Empty items consume nothing, and the window adjustment is sent only while the
                // channel is still active.
                val adjustment = if (size == 0) 0 else rateBucket.consume(size)
                if (active && adjustment > 0) {
                    try {
                        stateMachine.dispatch(LocalWindowAdjustEvent { transport.sendWindowAdjust(remoteChannelId, adjustment) })
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // A failed adjustment is ignored once the channel is closed and its tasks were not cancelled
                        if (stateMachine.state != ChannelState.CLOSED || closeState.cancelled) throw e
                    }
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The target is closed with the error so readers stop; the close(null) that follows in
            // finally then has no effect.
            target.close(e)
            transport.reportError(e)
        } finally {
            target.close(null)
        }
    }

    suspend fun writeBytes(bs: ByteArray) {
        if (requestAccepted && throttleEnabled && level > 0) writeThrottled(bs) else writeLoop(bs)
    }

    private suspend fun writeThrottled(bs: ByteArray) {
        runningCount.incrementAndGet()
        try {
            val trafficShaper: TrafficShaper
            val immediate: Boolean
            mutex.withLock {
                // The shaper is created on the first throttled write and reused after that.
                trafficShaper = shaper ?: TrafficShaper(level.toLong(), clock, random).also { shaper = it }
                val now = trafficShaper.clock()
                // A write goes straight through when the shaper is inactive or its deadline has
                // passed; otherwise it waits for the next send slot.
                immediate = !(trafficShaper.active && now < trafficShaper.deadline)
                if (immediate) {
                    trafficShaper.active = true
                    trafficShaper.schedule(now, trafficShaper.level, true)
                }
                // Each write pushes the deadline to 100 to 499 ms after now; for now = 1000 the
                // deadline falls between 1100 and 1499.
                trafficShaper.deadline = trafficShaper.random.nextLong(400L) + (now + 100L)
            }
            mutex.withLock {
                val job = sendJob
                if (job == null || !job.isActive) {
                    sendJob = scope.launch { trafficShaper.pump() }
                }
            }
            if (!immediate) {
                // The wait is computed under the lock, but the delay runs outside it so other
                // writers are not blocked.
                val wait = mutex.withLock {
                    val now = trafficShaper.clock()
                    if (now >= trafficShaper.nextSendTime) 0L else trafficShaper.nextSendTime - now
                }
                if (wait > 0L) delay(wait)
                mutex.withLock {
                    trafficShaper.advance()
                }
            }
            writeLoop(bs)
        } finally {
            // The last concurrent throttled write to finish signals that the channel is idle.
            if (runningCount.decrementAndGet() == 0) idleSignal.trySend(Unit)
        }
    }

    private suspend fun writeLoop(bs: ByteArray) {
        var offset = 0
        while (offset < bs.size) {
            if (rateBucket.remoteWindow <= 0L) {
                windowAvailable.receive()
                continue
            }
            var sent = 0
            val accepted = stateMachine.dispatch(SendEvent {
                // With 70000 bytes, a window of 50000 and a max packet of 32768, the chunks are
                // 32768 and then 17232, and then the loop waits for more window.
                val count = minOf((bs.size - offset).toLong(), rateBucket.remoteWindow, remoteMaxPacketSize.toLong()).toInt()
                transport.sendData(remoteChannelId, bs, offset, count)
                rateBucket.remoteWindow -= count
                sent = count
            })
            if (!accepted) throw SshChannelException("Cannot send data after EOF or CLOSE on channel $localChannelId", null)
            offset += sent
        }
    }

    suspend fun readBytes(): ByteArray? {
        if (!dynReceiveBufferSize) return incomingData.receiveCatching().getOrNull()
        // Copies from a duplicate so the received buffer's position stays unchanged; returns null
        // once the stream ends or fails.
        return readBuffer()?.let { buf ->
            ByteArray(buf.remaining()).also { buf.duplicate().get(it) }
        }
    }

    suspend fun readBuffer(): ByteBuffer? {
        if (!dynReceiveBufferSize) {
            return incomingData.receiveCatching().getOrNull()?.let { ByteBuffer.wrap(it).asReadOnlyBuffer() }
        }
        val buffer = incomingBuffers.receiveCatching().getOrNull() ?: return null
        // Releases the buffer forwarder, which then gives the window back; if a signal is already
        // pending, the extra one is dropped.
        bufferConsumed.trySend(Unit)
        return buffer
    }

    /**
     * Feeds the bytes into this channel's own receive path, as if they came from the peer, in the
     * form the receive mode expects.
     */
    suspend fun sendBytes(bytes: ByteArray) {
        if (dynReceiveBufferSize) {
            val buffer = ByteBuffer.wrap(bytes).asReadOnlyBuffer()
            sendBuffer(buffer)
        } else {
            handleData(bytes.size) { bytes }
        }
    }

    suspend fun sendBuffer(buffer: ByteBuffer) {
        if (!dynReceiveBufferSize) {
            val data = ByteArray(buffer.remaining())
            buffer.duplicate().get(data)
            sendBytes(data)
        } else {
            // The slice shares content with the caller's buffer, so later changes to those bytes
            // can be seen by the reader.
            val copy = buffer.slice().asReadOnlyBuffer()
            handleData(copy.remaining()) { copy }
        }
    }

}
