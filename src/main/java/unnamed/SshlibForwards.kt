package unnamed

import java.net.InetSocketAddress
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import io.ktor.network.sockets.aSocket
import io.ktor.network.sockets.toJavaAddress

/**
 * The sshlib session's forwards ([UsbHandle.forwards]) over the connection its transport carries:
 * the connection is the one the transport's packet reader runs for ([SshTransport.reader]).
 */
object SshlibForwards {
    private val logger = Logging.getLogger(SshlibForwards::class.java)

    private fun connection(session: UsbHandle): CoroutineOwner =
        ((session.connection as SshTransport).reader ?: throw TransportException("No packet reader on this transport", null)).owner

    /**
     * A SOCKS5 forward listening on [host]:[port] (0 picks a free port) whose connections go out
     * over direct-tcpip channels; it ends with the connection. Null when it cannot listen.
     */
    @JvmStatic
    suspend fun openDynamic(session: UsbHandle, host: String, port: Int): ManagedResource? {
        return try {
            val owner = connection(session)
            val scope = CoroutineScope(SupervisorJob(owner.job) + Dispatchers.IO)
            OrientationLookup().connectAsync(scope, owner, InetSocketAddress(host, port))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.warn("Dynamic forward on $host:$port failed: $e")
            null
        }
    }

    /**
     * A local forward (ssh -L): listens on [bindHost]:[bindPort] (0 picks a free port) and carries
     * each connection to [targetHost]:[targetPort] over a direct-tcpip channel; it ends with the
     * connection. Null when it cannot listen.
     */
    @JvmStatic
    suspend fun localForward(session: UsbHandle, bindHost: String, bindPort: Int, targetHost: String, targetPort: Int): ManagedResource? {
        return try {
            val owner = connection(session)
            val scope = CoroutineScope(SupervisorJob(owner.job) + Dispatchers.IO)
            val server = aSocket(SocketHandle(Dispatchers.IO)).tcp().bind(bindHost, bindPort)
            val bound = server.localAddress.toJavaAddress() as InetSocketAddress
            val forward = PortForwarder(scope, owner, targetHost, targetPort, server, bound.hostString, bound.port)
            // The accept loop ends when the forward's teardown closes the listener.
            scope.launch {
                try {
                    while (isActive) {
                        val socket = server.accept()
                        launch { forward.forward(socket) }
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    logger.debug("Local forward on $bindHost:${bound.port} stopped: $e")
                }
            }
            forward
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.warn("Local forward on $bindHost:$bindPort failed: $e")
            null
        }
    }

    /**
     * A remote forward (ssh -R) needs the connection's reader to take the server's forwarded-tcpip
     * channel opens, which it refuses (it opens no channel on request): none is set up, null.
     */
    @JvmStatic
    fun remoteForward(session: UsbHandle, bindAddress: String, bindPort: Int, targetHost: String, targetPort: Int): ManagedResource? {
        logger.warn("Remote forward $bindAddress:$bindPort -> $targetHost:$targetPort: the connection's reader takes no forwarded-tcpip channels")
        return null
    }

    /** [openDynamic] for callers off a coroutine; the forward runs on after this returns. */
    @JvmStatic
    fun openDynamicBlocking(session: UsbHandle, host: String, port: Int): ManagedResource? =
        runBlocking { openDynamic(session, host, port) }

    /** [localForward] for callers off a coroutine; the forward runs on after this returns. */
    @JvmStatic
    fun localForwardBlocking(session: UsbHandle, bindHost: String, bindPort: Int, targetHost: String, targetPort: Int): ManagedResource? =
        runBlocking { localForward(session, bindHost, bindPort, targetHost, targetPort) }
}

/** The port a forward listens on. */
fun ManagedResource.count(): Int = count
