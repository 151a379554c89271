package unnamed

import java.io.InputStream
import java.io.OutputStream
import java.net.Socket

/** A [StreamConnection] over a plain socket (one dialled through a proxy). */
class SocketConnection(val socket: Socket) : StreamConnection {
    override fun getInputStream(): InputStream = socket.getInputStream()

    override fun getOutputStream(): OutputStream = socket.getOutputStream()

    override fun close() {
        runCatching { socket.close() }
    }
}
