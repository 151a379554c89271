package unnamed

import android.util.Log
import java.net.Socket
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull
import network.reticulum.channel.Channel
import network.reticulum.channel.MessageBase
import network.reticulum.link.Link

/**
 * The Reticulum socket relay (start binding 47): a local connection's bytes go to a command run
 * over rnsh on a destination, as its stdin, and the command's stdout and stderr come back into the
 * connection.
 */
class PortForwardManager(private val transport: PathResolver) {

    suspend fun relay(destinationHash: String, command: String, port: Int, socket: Socket) =
        handleConnection(destinationHash, command, port, socket)

    /**
     * Links to [destinationHash] through the transport, runs [command] there under `sh -c` with
     * stdin, stdout and stderr piped (rnsh stream data 0, 1 and 2), and relays [socket] until the
     * command's stdout ends or the link closes; then the socket and the link are closed. [port] is
     * the local port the connection came in on.
     */
    suspend fun handleConnection(destinationHash: String, command: String, port: Int, socket: Socket) {
        val args = listOf("sh", "-c", command)
        val link = transport.runTransport(destinationHash, args) as Link
        val channel = link.getChannel()
        val output = socket.getOutputStream()
        val ended = CompletableDeferred<Unit>()
        val handler: (MessageBase) -> Boolean = handler@{ message ->
            if (message !is SequencedMessage || message.sequence == STDIN) return@handler false
            try {
                output.write(message.payload)
                output.flush()
            } catch (e: java.io.IOException) {
                ended.complete(Unit)
            }
            if (message.sequence == STDOUT && message.splitFlag) ended.complete(Unit)
            true
        }
        try {
            channel.addMessageHandler(handler)
            channel.send(StreamRequestMessage(args, true, true, true, null, 0, 0))
            Thread { pumpInput(socket, channel) }.apply { isDaemon = true }.start()
            while (!ended.isCompleted && link.isActive()) withTimeoutOrNull(250) { ended.await() }
        } finally {
            channel.removeMessageHandler(handler)
            link.teardown()
            socket.close()
            Log.d(TAG, "Relay from port $port to $destinationHash ended")
        }
    }

    /** The socket's input as stdin data, then stdin's end; stops when the socket or the link closes. */
    private fun pumpInput(socket: Socket, channel: Channel) {
        val buffer = ByteArray(CHUNK)
        try {
            val input = socket.getInputStream()
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                channel.send(stdin(buffer.copyOf(read), false))
            }
            channel.send(stdin(ByteArray(0), true))
        } catch (e: Exception) {
            Log.d(TAG, "Relay input stopped: ${e.message}")
        }
    }

    private fun stdin(bytes: ByteArray, end: Boolean) = SequencedMessage().apply {
        sequence = STDIN
        splitFlag = end
        payload = bytes
    }

    private companion object {
        const val TAG = "PortForwardManager"
        const val STDIN = 0
        const val STDOUT = 1
        const val CHUNK = 16 * 1024
    }
}
