// Stand-in for the Reticulum library's interface base (see network/reticulum/Reticulum.kt).
// Stream interfaces frame each packet with a 4-byte big-endian length.
package network.reticulum.interfaces

import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.io.IOException
import java.net.Socket
import kotlinx.coroutines.flow.MutableStateFlow

abstract class Interface(val name: String) {
    val online: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /** Set by the transport when the interface is registered: receives each inbound packet. */
    @Volatile var onPacketReceived: ((ByteArray, Interface) -> Unit)? = null
    @Volatile protected var socket: Socket? = null
    @Volatile private var output: DataOutputStream? = null
    @Volatile var detached = false

    abstract fun start()

    open fun processOutgoing(data: ByteArray) {
        val out = output ?: throw IOException("Interface $name is not connected")
        synchronized(out) {
            out.writeInt(data.size)
            out.write(data)
            out.flush()
        }
    }

    open fun detach() {
        detached = true
        online.value = false
        try { socket?.close() } catch (_: IOException) {}
    }

    /** Reads frames from [s] until it closes, handing each to [onPacketReceived]. */
    protected fun serve(s: Socket) {
        socket = s
        s.tcpNoDelay = true
        output = DataOutputStream(s.getOutputStream().buffered())
        online.value = true
        val input = DataInputStream(s.getInputStream().buffered())
        try {
            while (!detached) {
                val size = input.readInt()
                if (size < 0 || size > MAX_FRAME) throw IOException("Bad frame size $size on $name")
                val frame = ByteArray(size)
                input.readFully(frame)
                try {
                    onPacketReceived?.invoke(frame, this)
                } catch (e: RuntimeException) {
                    System.err.println("Reticulum interface $name: packet handling failed: $e")
                }
            }
        } catch (_: EOFException) {
        } catch (e: IOException) {
            if (!detached) System.err.println("Reticulum interface $name: ${e.message}")
        } finally {
            online.value = false
            output = null
            try { s.close() } catch (_: IOException) {}
        }
    }

    override fun toString(): String = name

    companion object {
        const val MAX_FRAME = 1 shl 20
    }
}
