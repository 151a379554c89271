/*
 * Forwards accepted local TCP connections to one fixed destination through direct-tcpip channels
 * opened by the connector, pairing each socket with a relay that is started and kept in a shared
 * list. fetchNext works as a one-shot shutdown: it hands the server job and each tracked relay job
 * to joinJob, then closes the listener and ignores any error from closing.
 */
package unnamed

import io.ktor.network.sockets.Socket
import java.net.InetSocketAddress
import kotlinx.coroutines.CoroutineScope

internal class PortForwarder(
    private val scope: CoroutineScope,
    private val connector: CoroutineOwner,
    private val destinationHost: String,
    private val destinationPort: Int,
    private val listener: AcceptorChannel,
    displayHost: String,
    private val localPort: Int
) : ManagedResource {
    private val channels = mutableListOf<TunnelRelay2>()
    var serverJob: ReportingErrorHandler? = null
    private var initial = true

    companion object {
        private val observable = EditorKeyMapper(11)
        private val logger = LogProvider.forClass(PortForwarder::class.java)
    }

    /**
     * Reports the local listening port as the resource's count.
     */
    override val count: Int
        get() = localPort

    override suspend fun fetchNext() {
        if (!initial) return
        initial = false
        serverJob?.let { job -> joinJob(job) }
        // Copies the list under its lock so relays added concurrently by forward cannot disturb
        // the iteration.
        val snapshot = synchronized(channels) { channels.toList() }
        for (relay in snapshot) relay.job?.let { job -> joinJob(job) }
        try {
            listener.close()
        } catch (_: Exception) {
        }
    }

    suspend fun forward(socket: Socket) {
        val client = socket.socket().remoteAddress() as? InetSocketAddress
        val clientHost = client?.hostString ?: "127.0.0.1"
        val clientPort = client?.port ?: 0

        logger.info("Accepted connection from $clientHost:$clientPort, forwarding to $destinationHost:$destinationPort")

        val channel = connector.openDirectChannel(
            destinationHost, destinationPort,
            clientHost, clientPort
        )

        if (channel == null) {
            logger.warn("Failed to open direct-tcpip channel for $destinationHost:$destinationPort")
            socket.close()
            return
        }

        val input = readChannel(socket)
        val output = writeChannel(socket)
        val relay = TunnelRelay2(
            scope, channel, input, output
        )
        synchronized(channels) { channels.add(relay) }
        relay.start()
    }
}
