// Stand-in for the Reticulum library's pipe interface (see network/reticulum/Reticulum.kt): a
// program whose stdin and stdout carry the packets, each HDLC-framed (0x7E flags, 0x7D escapes).
package network.reticulum.interfaces.pipe

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import network.reticulum.interfaces.Interface

/** Runs [command] and exchanges packets with it over its stdin and stdout. */
class PipeInterface(name: String, val command: List<String>) : Interface(name) {
    @Volatile
    var process: Process? = null

    override fun start() {
        process = ProcessBuilder(command).start()
        online.value = true
        Thread({ runScheduled(this) }, "rns-pipe-$name").apply { isDaemon = true }.start()
    }

    override fun processOutgoing(data: ByteArray) {
        val out = process?.outputStream ?: throw IOException("Interface $name is not running")
        val frame = ByteArrayOutputStream(data.size + 2)
        frame.write(FLAG)
        for (b in data) {
            val v = b.toInt() and 0xFF
            if (v == FLAG || v == ESC) {
                frame.write(ESC)
                frame.write(v xor ESC_MASK)
            } else {
                frame.write(v)
            }
        }
        frame.write(FLAG)
        synchronized(out) {
            out.write(frame.toByteArray())
            out.flush()
        }
    }

    override fun detach() {
        super.detach()
        process?.destroy()
    }

    companion object {
        const val FLAG = 0x7E
        const val ESC = 0x7D
        const val ESC_MASK = 0x20

        /** Reads the program's stdout until it ends, handing each whole frame to [receiveData]. */
        @JvmStatic
        fun runScheduled(pipe: PipeInterface) {
            val input = BufferedInputStream(pipe.process?.inputStream ?: return)
            val frame = ByteArrayOutputStream()
            var inFrame = false
            var escape = false
            try {
                while (!pipe.detached) {
                    val v = input.read()
                    if (v < 0) break
                    when {
                        v == FLAG -> {
                            if (inFrame && frame.size() > 0) receiveData(pipe, frame.toByteArray())
                            frame.reset()
                            inFrame = true
                            escape = false
                        }
                        !inFrame -> {}
                        v == ESC -> escape = true
                        else -> {
                            frame.write(if (escape) v xor ESC_MASK else v)
                            escape = false
                            if (frame.size() > Interface.MAX_FRAME) {
                                frame.reset()
                                inFrame = false
                            }
                        }
                    }
                }
            } catch (e: IOException) {
                if (!pipe.detached) System.err.println("Reticulum interface ${pipe.name}: ${e.message}")
            } finally {
                pipe.online.value = false
            }
        }

        /** Hands one received packet to the transport. */
        @JvmStatic
        fun receiveData(pipe: PipeInterface, data: ByteArray): Any {
            pipe.onPacketReceived?.invoke(data, pipe)
            return Unit
        }
    }
}
