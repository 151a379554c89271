package unnamed

import java.net.InetSocketAddress
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking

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

    /** [openDynamic] for callers off a coroutine; the forward runs on after this returns. */
    @JvmStatic
    fun openDynamicBlocking(session: UsbHandle, host: String, port: Int): ManagedResource? =
        runBlocking { openDynamic(session, host, port) }
}

/** The port a forward listens on. */
fun ManagedResource.count(): Int = count
