package unnamed

import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.slf4j.LoggerFactory

/** The byte stream an SFTP session runs over: an SSH channel whose subsystem is "sftp". */
interface SftpStream {
    suspend fun write(bytes: ByteArray)

    /** Reads up to [length] bytes into [buffer] at [offset]; -1 once the stream has ended. */
    suspend fun read(buffer: ByteArray, offset: Int, length: Int): Int

    fun shutdown()
}

/** An SFTP stream over a channel's input and output streams; [shutdown] closes [channel]. */
class SubsystemStream(
    private val input: InputStream,
    private val output: OutputStream,
    private val channel: Closeable,
) : SftpStream {
    override suspend fun write(bytes: ByteArray) = withContext(Dispatchers.IO) {
        output.write(bytes)
        output.flush()
    }

    override suspend fun read(buffer: ByteArray, offset: Int, length: Int): Int =
        runInterruptible(Dispatchers.IO) { input.read(buffer, offset, length) }

    override fun shutdown() = channel.close()
}

/** What an SFTP request got back (SftpClient3 passes all but payloads on unchanged). */
sealed interface SftpResponse

/** A reply other than STATUS: its type (HANDLE 102, DATA 103, NAME 104, ATTRS 105) and its bytes after the request id. */
class SftpPayload(@JvmField val type: Int, @JvmField val payload: ByteArray) : SftpResponse

/** An SSH_FXP_STATUS reply: its code (0 OK, 1 EOF, 2 NO_SUCH_FILE, ...) and message. */
data class SftpStatusReply(@JvmField val code: Int, @JvmField val message: String) : SftpResponse

/** A request whose reply did not come within its timeout. */
data class SftpCancelled(@JvmField val reason: String) : SftpResponse

/**
 * Hands a request's write to the runner call the client chose (runner::request, ::readFile,
 * ::readDir, ::writeFile, ::closeHandle, ...), which runs it as that call's step of the SFTP state
 * machine; the call's result tells whether the machine took the step.
 */
/** A step's handler: [block] run with the step as its argument (the app's Function2, as the steps take it). */
class StepHandler(private val block: suspend (Any?) -> Any?) : Function2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? =
        (block as kotlin.jvm.functions.Function2<Any?, Any?, Any?>).invoke(first, second)
}

class RunnerInvocation(
    private val call: suspend (Nothing) -> Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    @JvmField val kind: Byte,
) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(handler: Function2): Any? = (call as suspend (Function2) -> Any?)(handler)
}

/**
 * SFTP packets (draft-ietf-secsh-filexfer-02: uint32 length, byte type, then for requests and
 * replies a uint32 id) over [stream]. Each request goes out as a step of [runner]'s state machine,
 * and each reply comes back through it as the step of its type before its waiter gets it.
 */
class SftpChannel(val stream: SftpStream, val runner: ExclusiveRunner) {
    companion object {
        private val LOG = LoggerFactory.getLogger(SftpChannel::class.java)
    }

    private class Waiter {
        /** The reply kind the machine queued for the request (set when its write runs). */
        var mode: OpenMode = OpenMode.GENERIC
        val reply = CompletableDeferred<SftpResponse>()
    }

    private val pending = ConcurrentHashMap<Int, Waiter>()
    private val nextId = AtomicInteger(1)
    private val writeLock = Mutex()

    /** The job running [readLoop], set by whoever starts it. */
    @Volatile var readerJob: Job? = null

    /** Writes one packet of [type] with [payload] after the type byte (INIT's version, before any request). */
    suspend fun sendPacket(type: Int, payload: ByteArray): FileResult = try {
        write(frame(type, listOf(payload)))
        SftpSuccess(Unit)
    } catch (e: IOException) {
        IoError(e)
    }

    /** Reads one packet as an SftpPacket (the server's VERSION, before [readLoop] runs). */
    suspend fun receivePacket(): FileResult = try {
        readPacket()?.let { SftpSuccess(it) } ?: IoError(IOException("SFTP channel closed"))
    } catch (e: IOException) {
        IoError(e)
    }

    /**
     * Sends a request of [type] whose fields after the id are [payloads], written by the step
     * [invocation] hands to the runner, and waits for its reply: at most [timeout] ms when it is
     * above 0. A step the machine refuses goes out never and gives SftpFailure.
     */
    suspend fun send(type: Int, payloads: List<ByteArray>, timeout: Long, invocation: RunnerInvocation): Any? {
        val id = nextId.getAndIncrement()
        val packet = frame(type, listOf(ByteBuffer.allocate(4).putInt(id).array()) + payloads)
        val waiter = Waiter()
        pending[id] = waiter
        var writeError: IOException? = null
        val step = StepHandler {
            // The machine queued this request's reply kind just before running its step.
            waiter.mode = runner.pendingJobs.last() as OpenMode
            try {
                write(packet)
            } catch (e: IOException) {
                writeError = e
            }
            Unit
        }
        if (invocation(step) != true) {
            pending.remove(id)
            return SftpFailure("SFTP request type $type refused in state ${runner.state}")
        }
        writeError?.let {
            failAll(it)
            return SftpFailure("SFTP write failed: ${it.message}")
        }
        if (timeout <= 0) return waiter.reply.await()
        // A reply that comes later still goes through the machine, so its entry leaves the queue.
        return withTimeoutOrNull(timeout) { waiter.reply.await() }
            ?: SftpCancelled("No SFTP reply to request $id within $timeout ms")
    }

    /** Reads replies until the stream ends or fails, then fails the requests still waiting. */
    suspend fun readLoop() {
        try {
            while (true) {
                deliver(readPacket() ?: break)
            }
            failAll(IOException("SFTP channel closed"))
        } catch (e: IOException) {
            LOG.debug("SFTP read loop ended: {}", e.message)
            failAll(e)
        }
    }

    /** Completes every waiting request with a failure naming [cause]. */
    fun failAll(cause: Throwable) {
        val failure = SftpFailure(cause.message ?: cause.toString())
        for (id in pending.keys.toList()) {
            pending.remove(id)?.reply?.complete(failure)
        }
    }

    private suspend fun deliver(packet: SftpPacket) {
        val body = packet.payload()
        if (body.remaining() < 4) {
            LOG.warn("SFTP packet type {} with payload too short for request ID", packet.type)
            return
        }
        val id = body.int
        val waiter = pending[id]
        if (waiter == null) {
            LOG.warn("SFTP response for unknown request ID {}", id)
            return
        }
        val reply = if (packet.type == 101) statusOf(body) else SftpPayload(packet.type, ByteArray(body.remaining()).also { body.get(it) })
        val take = {
            pending.remove(id)
            StateListCommand(runner, removeOpcode(waiter.mode)).produce()
            waiter.reply.complete(reply)
        }
        val handler = StepHandler { take() }
        val step = when (packet.type) {
            101 -> DeliverStatusFilter(handler)
            102 -> ReceiveHandleHandler(handler)
            104 -> ReceiveNameDelivery(handler)
            105 -> ReceiveAttrsFilter(handler)
            else -> null
        }
        if (step == null) {
            // DATA has no step of its own: the read's entry leaves the queue under the runner's lock.
            runner.mutex.withLock { take() }
        } else if (!runner.runExclusive(step)) {
            pending.remove(id)
            waiter.reply.complete(SftpFailure("SFTP reply type ${packet.type} refused in state ${runner.state}"))
        }
    }

    /** The StateListCommand opcode that takes an entry of [mode] off the runner's queue. */
    private fun removeOpcode(mode: OpenMode): Byte = when (mode) {
        OpenMode.OPEN -> 9
        OpenMode.READ -> 11
        OpenMode.READ_DIR -> 13
        OpenMode.GENERIC -> 15
    }

    private fun statusOf(body: ByteBuffer): SftpStatusReply {
        if (body.remaining() < 4) throw MalformedReplyException("SFTP STATUS reply without a code")
        val code = body.int
        val message = if (body.remaining() >= 4) String(readSftpString("SFTP status message", body), StandardCharsets.UTF_8) else ""
        return SftpStatusReply(code, message)
    }

    private suspend fun write(packet: ByteArray) = writeLock.withLock { stream.write(packet) }

    private fun frame(type: Int, parts: List<ByteArray>): ByteArray {
        val length = 1 + parts.sumOf { it.size }
        val buffer = ByteBuffer.allocate(4 + length).putInt(length).put(type.toByte())
        parts.forEach { buffer.put(it) }
        return buffer.array()
    }

    /** One packet, or null when the stream ends before its first byte. */
    private suspend fun readPacket(): SftpPacket? {
        val header = readFully(4) ?: return null
        val length = ByteBuffer.wrap(header).int
        if (length < 1) throw IOException("SFTP packet of length $length")
        val body = readFully(length) ?: throw IOException("SFTP channel closed inside a packet")
        return SftpPacket(body[0].toInt() and 0xff, ByteBuffer.wrap(body, 1, length - 1).slice())
    }

    private suspend fun readFully(count: Int): ByteArray? {
        val bytes = ByteArray(count)
        var done = 0
        while (done < count) {
            val n = stream.read(bytes, done, count - done)
            if (n < 0) {
                if (done == 0) return null
                throw IOException("SFTP channel closed inside a packet")
            }
            done += n
        }
        return bytes
    }
}
