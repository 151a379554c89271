package sh.haven.mosh.transport

import com.google.protobuf.ByteString
import com.google.protobuf.ExtensionRegistryLite
import com.google.protobuf.GeneratedMessageLite.GeneratedExtension
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.bouncycastle.crypto.engines.AESEngine
import org.bouncycastle.crypto.modes.OCBBlockCipher
import org.bouncycastle.crypto.params.AEADParameters
import org.bouncycastle.crypto.params.KeyParameter
import sh.haven.mosh.MoshLogger
import sh.haven.mosh.network.UdpSocketAdapter
import sh.haven.mosh.network.UdpSocketProvider
import sh.haven.mosh.proto.Hostinput
import sh.haven.mosh.proto.Transportinstruction
import sh.haven.mosh.proto.Userinput
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.Base64
import java.util.zip.Deflater
import java.util.zip.Inflater

/**
 * A mosh client over UDP: the datagrams are sealed with AES-128-OCB under the key mosh-server
 * printed, each carries a fragment of a zlib-compressed Instruction, and the two sides keep their
 * states in sync. The user's keystrokes and resizes make numbered states of the user stream, sent
 * as the events after the last state the server acknowledged. The server's screen states come as
 * terminal bytes that turn the state named by old_num into new_num; they are written to the
 * terminal only when old_num is the state shown now (ReceiveState), so a lost or late datagram
 * leaves the screen as it is until the server sends a diff from what was acknowledged.
 */
class MoshTransport(
    private val host: String,
    private val port: Int,
    key: String,
    private val onOutput: (ByteArray, Int, Int) -> Unit,
    private val onDisconnect: (Boolean) -> Unit,
    private val hasNetwork: () -> Any?,
    cols: Int,
    rows: Int,
    private val socketProvider: UdpSocketProvider,
    private val logger: MoshLogger,
) {
    private val key: ByteArray = Base64.getDecoder().decode(key.trim().padEnd(24, '='))
    private val receiveState = ReceiveState()
    private val extensions = ExtensionRegistryLite.newInstance().also {
        Hostinput.registerAllExtensions(it)
    }
    private val lock = Any()
    private val events = ArrayList<Userinput.Instruction>()
    /** How many events (counted from the start) each state not yet acknowledged holds. */
    private val stateEvents = HashMap<Long, Int>().apply { put(0L, 0) }
    /** Events before this count are acknowledged and no longer kept. */
    private var eventBase = 0
    private var currentNum = 0L
    private var ackedNum = 0L
    private var seq = 0L
    private var instructionId = 0L
    private var lastSentAt = 0L
    private var ackPending = true
    private var sentData = false
    private var savedTimestamp = -1
    private var savedTimestampAt = 0L
    private var fragmentId = -1L
    private val fragments = HashMap<Int, ByteArray>()
    private var fragmentTotal = -1
    private var socket: UdpSocketAdapter? = null
    private var job: Job? = null

    @Volatile
    private var running = false

    init {
        addEvent(resizeEvent(cols, rows))
    }

    fun start(scope: CoroutineScope) {
        val socket = socketProvider.create()
        this.socket = socket
        running = true
        job = scope.launch(Dispatchers.IO) { loop(socket) }
    }

    fun sendInput(data: ByteArray) {
        val keystroke = Userinput.Keystroke.newBuilder().setKeys(ByteString.copyFrom(data)).build() as Userinput.Keystroke
        addEvent(Userinput.Instruction.newBuilder().setExtension(KEYSTROKE, keystroke).build())
    }

    fun resize(cols: Int, rows: Int) {
        addEvent(resizeEvent(cols, rows))
    }

    /** Tells the server this side is leaving (state number -1), then stops. */
    fun close() {
        if (!running) return
        running = false
        val socket = socket
        if (socket != null) {
            runCatching { sendInstruction(socket, SHUTDOWN_NUM) }
            socket.close()
        }
        job?.cancel()
    }

    private fun resizeEvent(cols: Int, rows: Int): Userinput.Instruction {
        val resize = Userinput.ResizeMessage.newBuilder().setWidth(cols).setHeight(rows).build() as Userinput.ResizeMessage
        return Userinput.Instruction.newBuilder().setExtension(RESIZE, resize).build()
    }

    private fun addEvent(event: Userinput.Instruction) {
        synchronized(lock) { events.add(event) }
    }

    private fun loop(socket: UdpSocketAdapter) {
        val buffer = ByteArray(65536)
        try {
            while (running) {
                val packet = socket.receive(buffer, 50)
                if (packet != null) {
                    receive(socket, buffer.copyOf(packet.length))
                }
                if (running) tick(socket)
            }
        } catch (e: Exception) {
            if (running) {
                running = false
                logger.e(TAG, "Transport failed: ${e.message}", e)
                socket.close()
                onDisconnect(false)
            }
        }
    }

    private fun tick(socket: UdpSocketAdapter) {
        if (hasNetwork() == false) return
        val now = System.currentTimeMillis()
        val send = synchronized(lock) {
            val newEvents = eventBase + events.size > stateEvents.getValue(currentNum)
            if (newEvents) {
                currentNum++
                stateEvents[currentNum] = eventBase + events.size
            }
            newEvents || ackPending || now - lastSentAt >= KEEPALIVE_MS ||
                (currentNum != ackedNum && now - lastSentAt >= RETRANSMIT_MS)
        }
        if (send) {
            // A datagram that can not leave (no route while the network changes) is sent again later.
            try {
                sendInstruction(socket, null)
            } catch (e: RuntimeException) {
                logger.d(TAG, "Send failed: ${e.message}")
            }
        }
    }

    /** Sends the user-stream events after the acknowledged state; newNum -1 announces a shutdown. */
    private fun sendInstruction(socket: UdpSocketAdapter, newNum: Long?) {
        val instruction = synchronized(lock) {
            val from = stateEvents.getValue(ackedNum) - eventBase
            val to = stateEvents.getValue(currentNum) - eventBase
            val diff = if (to > from) {
                Userinput.UserMessage.newBuilder().addAllInstruction(events.subList(from, to)).build().toByteString()
            } else {
                ByteString.EMPTY
            }
            ackPending = false
            lastSentAt = System.currentTimeMillis()
            Transportinstruction.Instruction.newBuilder()
                .setProtocolVersion(PROTOCOL_VERSION)
                .setOldNum(ackedNum)
                .setNewNum(newNum ?: currentNum)
                .setAckNum(if (remoteShutdown) SHUTDOWN_NUM else receiveState.num)
                .setThrowawayNum(ackedNum)
                .setDiff(diff)
                .build()
        }
        val compressed = deflate(instruction.toByteArray())
        val id = instructionId++
        var offset = 0
        var index = 0
        do {
            val length = minOf(FRAGMENT_PAYLOAD, compressed.size - offset)
            val last = offset + length == compressed.size
            val fragment = ByteBuffer.allocate(10 + length)
                .putLong(id)
                .putShort(((if (last) 0x8000 else 0) or index).toShort())
                .put(compressed, offset, length)
                .array()
            socket.send(seal(fragment), host, port)
            offset += length
            index++
        } while (!last)
    }

    @Volatile
    private var remoteShutdown = false

    private fun receive(socket: UdpSocketAdapter, datagram: ByteArray) {
        val plain = open(datagram) ?: return
        val buffer = ByteBuffer.wrap(plain)
        val timestamp = buffer.short.toInt() and 0xffff
        buffer.short
        synchronized(lock) {
            savedTimestamp = timestamp
            savedTimestampAt = System.currentTimeMillis()
        }
        val id = buffer.long
        val number = buffer.short.toInt() and 0xffff
        val contents = ByteArray(buffer.remaining()).also { buffer.get(it) }
        val assembled = addFragment(id, number and 0x7fff, number and 0x8000 != 0, contents) ?: return
        val instruction = Transportinstruction.Instruction.parseFrom(inflate(assembled))
        if (instruction.protocolVersion != PROTOCOL_VERSION) {
            throw IllegalStateException("mosh protocol version mismatch")
        }
        synchronized(lock) {
            val ack = instruction.ackNum
            if (ack in ackedNum..currentNum && stateEvents.containsKey(ack)) {
                stateEvents.keys.removeIf { it < ack }
                val acknowledged = stateEvents.getValue(ack) - eventBase
                events.subList(0, acknowledged).clear()
                eventBase += acknowledged
                ackedNum = ack
            }
            ackPending = true
        }
        if (instruction.newNum == SHUTDOWN_NUM) {
            if (instruction.oldNum == receiveState.num) apply(instruction.diff)
            remoteShutdown = true
            sendInstruction(socket, null)
            running = false
            logger.d(TAG, "Server shut down the session")
            socket.close()
            onDisconnect(true)
            return
        }
        if (receiveState.tryAdvance(instruction.oldNum, instruction.newNum)) {
            apply(instruction.diff)
        }
    }

    private fun apply(diff: ByteString) {
        if (diff.isEmpty) return
        val message = Hostinput.HostMessage.parseFrom(diff, extensions)
        for (instruction in message.instructionList) {
            if (instruction.hasExtension(HOSTBYTES)) {
                val bytes = instruction.getExtension(HOSTBYTES).hoststring.toByteArray()
                onOutput(bytes, 0, bytes.size)
            }
        }
    }

    /** Collects the fragments of one instruction; a fragment of a newer instruction drops the rest. */
    private fun addFragment(id: Long, index: Int, last: Boolean, contents: ByteArray): ByteArray? {
        if (id != fragmentId) {
            fragmentId = id
            fragments.clear()
            fragmentTotal = -1
        }
        fragments[index] = contents
        if (last) fragmentTotal = index + 1
        if (fragmentTotal < 0 || fragments.size != fragmentTotal) return null
        val out = ByteArrayOutputStream()
        for (i in 0 until fragmentTotal) out.write(fragments.getValue(i))
        fragmentId = -1
        fragments.clear()
        return out.toByteArray()
    }

    /** Nonce: four zero bytes, then the direction bit (set towards the client) and the sequence. */
    private fun cipher(encrypt: Boolean, nonce: Long): OCBBlockCipher {
        val cipher = OCBBlockCipher(AESEngine.newInstance(), AESEngine.newInstance())
        val iv = ByteBuffer.allocate(12).putInt(0).putLong(nonce).array()
        cipher.init(encrypt, AEADParameters(KeyParameter(key), 128, iv))
        return cipher
    }

    private fun seal(payload: ByteArray): ByteArray {
        val now = System.currentTimeMillis()
        val reply = synchronized(lock) {
            val saved = savedTimestamp
            savedTimestamp = -1
            if (saved >= 0 && now - savedTimestampAt < 1000) (saved + (now - savedTimestampAt)).toInt() and 0xffff else 0xffff
        }
        var timestamp = (now % 65536).toInt()
        if (timestamp == 0xffff) timestamp = 0
        val plain = ByteBuffer.allocate(4 + payload.size)
            .putShort(timestamp.toShort()).putShort(reply.toShort()).put(payload).array()
        val nonce = synchronized(lock) { seq++ }
        val cipher = cipher(true, nonce)
        val out = ByteArray(8 + cipher.getOutputSize(plain.size))
        ByteBuffer.wrap(out).putLong(nonce)
        val length = cipher.processBytes(plain, 0, plain.size, out, 8)
        cipher.doFinal(out, 8 + length)
        return out
    }

    /** The plain text of a datagram from the server, or null when it does not authenticate. */
    private fun open(datagram: ByteArray): ByteArray? {
        if (datagram.size < 8 + 16 + 4) return null
        val nonce = ByteBuffer.wrap(datagram).long
        if (nonce >= 0) return null
        return try {
            val cipher = cipher(false, nonce)
            val out = ByteArray(cipher.getOutputSize(datagram.size - 8))
            val length = cipher.processBytes(datagram, 8, datagram.size - 8, out, 0)
            cipher.doFinal(out, length)
            out
        } catch (e: Exception) {
            logger.d(TAG, "Dropped a datagram that does not authenticate")
            null
        }
    }

    private fun deflate(data: ByteArray): ByteArray {
        val deflater = Deflater()
        deflater.setInput(data)
        deflater.finish()
        val out = ByteArrayOutputStream()
        val chunk = ByteArray(4096)
        while (!deflater.finished()) out.write(chunk, 0, deflater.deflate(chunk))
        deflater.end()
        return out.toByteArray()
    }

    private fun inflate(data: ByteArray): ByteArray {
        val inflater = Inflater()
        inflater.setInput(data)
        val out = ByteArrayOutputStream()
        val chunk = ByteArray(4096)
        while (!inflater.finished()) {
            val n = inflater.inflate(chunk)
            if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) break
            out.write(chunk, 0, n)
        }
        inflater.end()
        return out.toByteArray()
    }

    private companion object {
        const val TAG = "MoshTransport"
        const val PROTOCOL_VERSION = 2
        const val SHUTDOWN_NUM = -1L
        const val FRAGMENT_PAYLOAD = 1200
        const val KEEPALIVE_MS = 3000L
        const val RETRANSMIT_MS = 250L

        @Suppress("UNCHECKED_CAST")
        val KEYSTROKE = Userinput.keystroke as GeneratedExtension<Userinput.Instruction, Userinput.Keystroke>

        @Suppress("UNCHECKED_CAST")
        val RESIZE = Userinput.resize as GeneratedExtension<Userinput.Instruction, Userinput.ResizeMessage>

        @Suppress("UNCHECKED_CAST")
        val HOSTBYTES = Hostinput.hostbytes as GeneratedExtension<Hostinput.Instruction, Hostinput.HostBytes>
    }
}
