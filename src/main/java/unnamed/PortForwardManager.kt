package unnamed

import android.util.Log
import java.net.Socket
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.merge

/**
 * The Reticulum socket relay (start binding 47): a local connection's bytes go to a command run
 * over rnsh on a destination, as its stdin, and the command's stdout and stderr come back into the
 * connection.
 */
class PortForwardManager(private val transport: PathResolver) {

    suspend fun relay(destinationHash: String, command: String, port: Int, socket: Socket) =
        handleConnection(destinationHash, command, port, socket)

    /**
     * Runs [command] under `sh -c` on [destinationHash] through the transport and relays [socket]
     * to it until the command's output ends or the link closes; then the socket and the session are
     * closed. [port] is the local port the connection came in on.
     */
    suspend fun handleConnection(destinationHash: String, command: String, port: Int, socket: Socket) {
        val session = transport.runTransport(destinationHash, listOf("sh", "-c", command))
        try {
            Thread { pumpInput(socket, session) }.apply { isDaemon = true }.start()
            val output = socket.getOutputStream()
            merge(session.reader, session.alternateReader).collect { bytes ->
                output.write(bytes)
                output.flush()
            }
        } finally {
            session.close()
            socket.close()
            Log.d(TAG, "Relay from port $port to $destinationHash ended")
        }
    }

    /** The socket's input as the command's stdin, then stdin's end; stops when the socket or the link closes. */
    private fun pumpInput(socket: Socket, session: PacketChannel) {
        val buffer = ByteArray(CHUNK)
        try {
            val input = socket.getInputStream()
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                session.send(buffer.copyOf(read))
            }
            session.send(ByteArray(0), true)
        } catch (e: Exception) {
            Log.d(TAG, "Relay input stopped: ${e.message}")
        }
    }

    private companion object {
        const val TAG = "PortForwardManager"
        const val CHUNK = 16 * 1024
    }
}
