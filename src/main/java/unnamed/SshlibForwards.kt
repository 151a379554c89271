package unnamed

import io.ktor.network.selector.SelectorManager
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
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
            val server = aSocket(SelectorManager(Dispatchers.IO)).tcp().bind(bindHost, bindPort)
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
     * A remote forward (ssh -R, RFC 4254 section 7.1): asks the server to listen on
     * [bindAddress]:[bindPort] (tcpip-forward) and carries each connection it opens there as a
     * forwarded-tcpip channel to [targetHost]:[targetPort]; it ends with the connection. Its count
     * is the port the server bound. Null when the server refuses.
     */
    @JvmStatic
    fun remoteForward(session: UsbHandle, bindAddress: String, bindPort: Int, targetHost: String, targetPort: Int): ManagedResource? = runBlocking {
        try {
            remoteForward(reader(session), bindAddress, bindPort, targetHost, targetPort)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.warn("Remote forward $bindAddress:$bindPort failed: $e")
            null
        }
    }

    /** [remoteForward] on the connection whose packets [state] reads. */
    internal suspend fun remoteForward(state: PacketReaderState, bindAddress: String, bindPort: Int, targetHost: String, targetPort: Int): ManagedResource? {
        try {
            val owner = state.owner
            val reply = globalRequest(state, "tcpip-forward", true, bindAddress, bindPort)?.await()
            if (reply == null) {
                logger.warn("Remote forward $bindAddress:$bindPort refused by the server")
                return null
            }
            // With port 0 the server names the port it bound (RFC 4254 section 7.1).
            val bound = if (bindPort == 0 && reply.size >= 4) ByteBuffer.wrap(reply).int else bindPort
            val scope = CoroutineScope(SupervisorJob(owner.job) + Dispatchers.IO)
            state.remoteForwards[bound] = { open ->
                scope.launch {
                    val socket = try {
                        aSocket(SelectorManager(Dispatchers.IO)).tcp().connect(targetHost, targetPort)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        logger.warn("Remote forward to $targetHost:$targetPort: $e")
                        // SSH_OPEN_CONNECT_FAILED.
                        owner.refuseChannel(open.channel.senderChannel, 2, "Cannot reach $targetHost:$targetPort")
                        return@launch
                    }
                    // The relay takes the channel's data before the server may send any.
                    TunnelRelay2(scope, open.channel, readChannel(socket), writeChannel(socket)).start()
                    owner.confirmChannel(open.channel)
                }
            }
            return RemoteForward(state, scope, bindAddress, bound)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.warn("Remote forward $bindAddress:$bindPort failed: $e")
            return null
        }
    }

    private fun reader(session: UsbHandle): PacketReaderState =
        (session.connection as SshTransport).reader ?: throw TransportException("No packet reader on this transport", null)

    /**
     * Sends SSH_MSG_GLOBAL_REQUEST [name] for [address]:[port] (RFC 4254 section 7.1); with
     * [wantReply] the reply's payload comes back through the reader's pending requests (null when refused).
     */
    internal suspend fun globalRequest(state: PacketReaderState, name: String, wantReply: Boolean, address: String, port: Int): CompletableDeferred<ByteArray?>? {
        val reply = if (wantReply) CompletableDeferred<ByteArray?>().also { state.pendingGlobalRequests.add(it) } else null
        val body = SshlibClient.sshString(name.toByteArray(Charsets.US_ASCII)) + byteArrayOf(if (wantReply) 1 else 0) +
            SshlibClient.sshString(address.toByteArray(Charsets.UTF_8)) + ByteBuffer.allocate(4).putInt(port).array()
        state.owner.sendPacket(body, MessageType.SSH_MSG_GLOBAL_REQUEST.code.toInt())
        return reply
    }

    /** A remote forward on the server's [address]:[count]: closing it stops the listener (cancel-tcpip-forward) and its relays. */
    private class RemoteForward(
        private val state: PacketReaderState,
        private val scope: CoroutineScope,
        private val address: String,
        override val count: Int,
    ) : ManagedResource {
        override suspend fun fetchNext() {
            if (state.remoteForwards.remove(count) == null) return
            try {
                if (!state.owner.closed) globalRequest(state, "cancel-tcpip-forward", false, address, count)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                logger.debug("Cancelling remote forward $address:$count: $e")
            }
            scope.cancel()
        }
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
