package unnamed

import io.ktor.network.sockets.ServerSocket
import io.ktor.network.sockets.Socket
import io.ktor.network.sockets.openReadChannel
import io.ktor.network.sockets.openWriteChannel
import io.ktor.network.sockets.toJavaAddress
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

// The Kotlin sources' names for ktor-network's sockets (io.ktor:ktor-network-jvm); the copies of
// its internals wait in src/unbuilt (README, "What stays out").

/** A bound TCP server socket (ktor's ServerSocket). */
typealias AcceptorChannel = ServerSocket

/** The socket's incoming bytes. */
fun readChannel(socket: Socket): ByteReadChannel = socket.openReadChannel()

/** The socket's outgoing bytes; each write is flushed. */
fun writeChannel(socket: Socket): ByteWriteChannel = socket.openWriteChannel(autoFlush = true)

/** The socket, as the forwards ask for it before its peer's address. */
fun Socket.socket(): Socket = this

/** The peer's address as a java.net address. */
fun Socket.remoteAddress(): java.net.SocketAddress = remoteAddress.toJavaAddress()

/** Cancels [job] and waits until it has ended. */
suspend fun joinJob(job: Job) = job.cancelAndJoin()

/** Loggers by class. */
object LogProvider {
    @JvmStatic
    fun forClass(owner: Class<*>): Logging = Logging.getLogger(owner)
}
