package sh.haven.et.transport

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import sh.haven.et.EtLogger
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.nio.ByteBuffer
import java.util.concurrent.Executors

/**
 * An Eternal Terminal client over TCP. It introduces itself with its client id; the server answers
 * NEW_CLIENT for a new session or RETURNING_CLIENT for one it still runs. Terminal bytes and sizes
 * go as encrypted packets (EtCipher), and each side keeps what it sent. When the connection drops,
 * the transport connects again as a returning client; both sides tell how many encrypted packets
 * they have received and send again those the other missed, so output written meanwhile arrives.
 * A refused return means the session has ended on the server (a clean end); no connection within
 * the reconnect window is an unclean one.
 */
class EtTransport(
    private val host: String,
    private val port: Int,
    passkey: String,
    private val clientId: String,
    private val onOutput: (ByteArray, Int, Int) -> Unit,
    private val onDisconnect: (Boolean) -> Unit,
    private val logger: EtLogger,
) {
    private val writer = EtCipher(passkey, 0)
    private val reader = EtCipher(passkey, 1)
    private val lock = Any()
    private val sent = ArrayList<EtPacket>()
    private var sentBase = 0L
    private var received = 0L
    private var out: DataOutputStream? = null
    private var socket: Socket? = null
    private var job: Job? = null
    private val writes = Executors.newSingleThreadExecutor { newIoThread(it) }

    @Volatile
    private var closed = false

    fun start(scope: CoroutineScope) {
        job = scope.launch(Dispatchers.IO) { run() }
    }

    fun sendInput(data: ByteArray) = send(EtPacket.TERMINAL_BUFFER, data.copyOf())

    fun resize(cols: Int, rows: Int) = send(EtPacket.TERMINAL_INFO, ByteBuffer.allocate(8).putInt(rows).putInt(cols).array())

    fun close() {
        if (closed) return
        closed = true
        synchronized(lock) { socket }?.let { runCatching { it.close() } }
        writes.shutdown()
        job?.cancel()
    }

    private fun send(header: Int, plain: ByteArray) {
        if (closed) return
        writes.execute {
            synchronized(lock) {
                val packet = EtPacket(true, header, writer.seal(plain))
                sent.add(packet)
                out?.let { stream -> runCatching { packet.write(stream) } }
            }
        }
    }

    private fun run() {
        var returning = false
        var deadline = System.currentTimeMillis() + RECONNECT_MS
        while (!closed) {
            val connection = try {
                connect(returning)
            } catch (e: SessionEnded) {
                logger.d(TAG, "Server refused the session: ${e.message}")
                finish(true)
                return
            } catch (e: IOException) {
                if (closed) return
                if (System.currentTimeMillis() > deadline) {
                    logger.e(TAG, "Could not reach $host:$port", e)
                    finish(false)
                    return
                }
                Thread.sleep(RETRY_MS)
                continue
            }
            returning = true
            try {
                val input = DataInputStream(connection.getInputStream())
                while (!closed) {
                    val packet = EtPacket.read(input)
                    if (!packet.encrypted) continue
                    val plain = reader.open(packet.payload)
                    synchronized(lock) { received++ }
                    if (packet.header == EtPacket.TERMINAL_BUFFER) onOutput(plain, 0, plain.size)
                }
            } catch (e: IOException) {
                if (closed) return
                logger.d(TAG, "Connection dropped (${e.message}); reconnecting")
            } catch (e: Exception) {
                logger.e(TAG, "Bad packet from $host:$port", e)
                runCatching { connection.close() }
                finish(false)
                return
            }
            synchronized(lock) {
                if (socket === connection) {
                    out = null
                    socket = null
                }
            }
            runCatching { connection.close() }
            deadline = System.currentTimeMillis() + RECONNECT_MS
        }
    }

    /** Opens a connection, says who this client is and sends again what the server missed. */
    private fun connect(returning: Boolean): Socket {
        val connection = Socket()
        try {
            connection.connect(InetSocketAddress(host, port), CONNECT_TIMEOUT_MS)
            connection.tcpNoDelay = true
            val output = DataOutputStream(connection.getOutputStream())
            val input = DataInputStream(connection.getInputStream())
            val request = ByteArrayOutputStream()
            DataOutputStream(request).apply {
                writeUTF(clientId)
                writeInt(EtPacket.PROTOCOL_VERSION)
            }
            EtPacket(false, EtPacket.CONNECT_REQUEST, request.toByteArray()).write(output)
            val response = EtPacket.read(input)
            val status = if (response.header == EtPacket.CONNECT_RESPONSE && response.payload.isNotEmpty()) response.payload[0].toInt() else -1
            val peerReceived = when {
                status == EtPacket.RETURNING_CLIENT -> {
                    val mine = synchronized(lock) { received }
                    EtPacket(false, EtPacket.SEQUENCE_HEADER, ByteBuffer.allocate(8).putLong(mine).array()).write(output)
                    val header = EtPacket.read(input)
                    if (header.header != EtPacket.SEQUENCE_HEADER) throw IOException("expected a sequence header")
                    ByteBuffer.wrap(header.payload).long
                }
                status == EtPacket.NEW_CLIENT && !returning -> 0L
                else -> throw SessionEnded("status $status")
            }
            synchronized(lock) {
                val drop = (peerReceived - sentBase).toInt().coerceIn(0, sent.size)
                sent.subList(0, drop).clear()
                sentBase += drop
                for (packet in sent) packet.write(output)
                out = output
                socket = connection
            }
            logger.d(TAG, "Connected to $host:$port (status $status)")
            return connection
        } catch (e: Exception) {
            runCatching { connection.close() }
            throw e
        }
    }

    private fun finish(clean: Boolean) {
        if (closed) return
        closed = true
        writes.shutdown()
        onDisconnect(clean)
    }

    private class SessionEnded(message: String) : Exception(message)

    companion object {
        private const val TAG = "EtTransport"
        private const val RECONNECT_MS = 30_000L
        private const val RETRY_MS = 500L
        private const val CONNECT_TIMEOUT_MS = 5000

        @JvmStatic
        fun newIoThread(runnable: Runnable): Thread = Thread(runnable, "et-transport-io").apply { isDaemon = true }
    }
}
