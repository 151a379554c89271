// Stand-in for the Reticulum library's TCP interfaces (see network/reticulum/Reticulum.kt).
package network.reticulum.interfaces.tcp

import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import network.reticulum.interfaces.Interface
import network.reticulum.interfaces.toRef
import network.reticulum.transport.Transport

/** Connects to a TCP server interface. The network name and key of an IFAC are kept, not applied. */
class TCPClientInterface(
    name: String,
    val targetIp: String,
    val targetPort: Int,
    val ifacNetname: String? = null,
    val ifacNetkey: String? = null,
    val ingressControl: ((Any?, Any?, Any?) -> Unit)? = null,
) : Interface(name) {
    override fun start() {
        Thread({
            try {
                val s = Socket()
                s.connect(InetSocketAddress(targetIp, targetPort), CONNECT_TIMEOUT_MS)
                serve(s)
            } catch (e: java.io.IOException) {
                System.err.println("Reticulum interface $name: ${e.message}")
            }
        }, "rns-tcp-$name").apply { isDaemon = true }.start()
    }

    companion object {
        const val CONNECT_TIMEOUT_MS = 10_000
    }
}

/** Listens for TCP client interfaces; each accepted connection becomes a registered [TCPServerClientInterface]. */
class TCPServerInterface(name: String, val bindIp: String, val bindPort: Int) : Interface(name) {
    @Volatile private var server: ServerSocket? = null

    /** The bound port, once started (useful when [bindPort] is 0). */
    val port: Int get() = server?.localPort ?: bindPort

    override fun start() {
        val ss = ServerSocket(bindPort, 8, InetAddress.getByName(bindIp))
        server = ss
        online.value = true
        Thread({
            try {
                while (!detached) {
                    val client = TCPServerClientInterface("$name client", ss.accept())
                    Transport.registerInterface(client.toRef())
                    client.start()
                }
            } catch (_: java.io.IOException) {
            }
        }, "rns-tcp-server-$name").apply { isDaemon = true }.start()
    }

    override fun processOutgoing(data: ByteArray) {
        // Packets leave through the spawned client interfaces, which the transport holds.
    }

    override fun detach() {
        super.detach()
        try { server?.close() } catch (_: java.io.IOException) {}
    }
}

class TCPServerClientInterface(name: String, private val accepted: Socket) : Interface(name) {
    override fun start() {
        Thread({ serve(accepted) }, "rns-tcp-peer-$name").apply { isDaemon = true }.start()
    }
}
