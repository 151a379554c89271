package unnamed

import android.util.Log
import java.io.Closeable
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.cancellation.CancellationException
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The tunnel manager (binding 7). A saved tunnel config is brought up through the TunnelFactory
 * when a profile or a port forward first asks for it; the running transport is shared by all who
 * ask until the tunnel is stopped. Each tunnel's state and SOCKS5 endpoint are kept as flows, and
 * port forwards through a tunnel are held under their keys until stopped.
 */
class CallDispatcher internal constructor(
    internal val store: TunnelConfigStore,
    private val factory: TunnelFactory,
) {
    /** A running tunnel's SOCKS5 listener on loopback. */
    class SocksServer(private val transport: ConnectionTransport) {
        fun localAddress(): InetSocketAddress = transport.remoteAddress

        /** The address it listens on (the port forward lookup's name for [localAddress]). */
        val boundAddress: InetSocketAddress
            get() = localAddress()
    }

    private class Forward(val tunnelId: String, val server: ServerSocket) : Closeable {
        val sockets: MutableSet<Closeable> = ConcurrentHashMap.newKeySet()

        override fun close() {
            runCatching { server.close() }
            sockets.forEach { runCatching { it.close() } }
        }
    }

    private val mutex = Mutex()
    private val running = ConcurrentHashMap<String, ConnectionTransport>()
    private val users = ConcurrentHashMap<String, MutableSet<String>>()
    private val forwards = ConcurrentHashMap<String, Forward>()

    private val states = MutableStateFlow<Map<String, TunnelState>>(emptyMap())

    /** The state of each tunnel that was asked for, by config id. */
    @JvmField
    val entries: FlowStateAdapter<Map<String, TunnelState>> = FlowStateAdapter(states.asStateFlow())

    /** The same flow as [entries], as the tunnel state view model ([StateHolder]) keeps it. */
    @JvmField
    val stateAdapter: FlowStateAdapter<Map<String, TunnelState>> = entries

    /** The same flow as [entries], under its getter name. */
    fun getEntries(): StateFlow<Map<String, TunnelState>> = entries

    private val socks = MutableStateFlow<Map<String, SocksServer>>(emptyMap())

    /** The SOCKS5 endpoint of each running tunnel that has one, by config id. */
    val socksServers: StateFlow<Map<String, SocksServer>> = socks.asStateFlow()

    private fun setState(configId: String, state: TunnelState) = states.update { it + (configId to state) }

    /**
     * The running transport of the tunnel [configId], brought up first if it is down; [user] (a
     * profile id) is counted among its users. Null when no such config is saved or its transport
     * cannot be built; a refusal of the factory (VpnConflictException, a bad config) reaches the
     * caller with the state set to ERROR.
     */
    suspend fun open(configId: String, user: String): ConnectionTransport? {
        // A Yggdrasil or AnyConnect config's underlay tunnel (its carrier) is brought up first; its SOCKS5 listener carries the tunnel's own connections.
        val carrier = store.loadCachedConfig(configId)?.let { underlayOf(it) }
        val listener = carrier?.let { mutex.withLock { openLocked(it, configId, null) }?.remoteAddress }
        return mutex.withLock { openLocked(configId, user, listener) }
    }

    /** The carrier tunnel id [config] names as its underlay (Yggdrasil's havenUnderlayTunnelId, AnyConnect's underlayTunnelId), or null. */
    private fun underlayOf(config: TunnelConfig): String? = when (FilledIconCache.typeOf(config)) {
        VpnProtocol.YGGDRASIL -> NetworkUtils.parseWireGuardConfig(config.configText)?.name
        VpnProtocol.ANYCONNECT -> Objects2.decodeConfig(config.configText)?.underlayTunnelId
        else -> null
    }?.takeIf { it.isNotBlank() && it != config.id }

    private suspend fun openLocked(configId: String, user: String, listener: InetSocketAddress?): ConnectionTransport? {
        running[configId]?.let { transport ->
            users.getOrPut(configId) { ConcurrentHashMap.newKeySet() }.add(user)
            return transport
        }
        val config = store.loadCachedConfig(configId) ?: return null
        setState(configId, TunnelState.STARTING)
        val transport = try {
            withContext(Dispatchers.IO) { factory.createTunnel(config, listener) }
        } catch (e: Throwable) {
            setState(configId, TunnelState.ERROR)
            throw e
        }
        if (transport == null) {
            setState(configId, TunnelState.ERROR)
            return null
        }
        running[configId] = transport
        users.getOrPut(configId) { ConcurrentHashMap.newKeySet() }.add(user)
        setState(configId, TunnelState.RUNNING)
        // Transports without a SOCKS5 listener are left out of socksServers.
        val endpoint = withContext(Dispatchers.IO) { runCatching { transport.remoteAddress }.getOrNull() }
        if (endpoint != null) socks.update { it + (configId to SocksServer(transport)) }
        return transport
    }

    /** The tunnel [configId] brought up for the standalone session [user] (StandaloneSessionCoroutine), as [open]. */
    suspend fun register(configId: String, user: String): ConnectionTransport? = open(configId, user)

    /** The standalone session [user] released: a tunnel it was the last user of is taken down. */
    suspend fun unregister(user: String) = mutex.withLock {
        users.entries.filter { it.value.remove(user) && it.value.isEmpty() }.forEach { down(it.key) }
    }

    /** The transport a port forward through [configId] dials over, or null when it cannot come up. */
    suspend fun findClient(configId: String): ConnectionTransport? = try {
        open(configId, "tunnel-fwd")
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.w(TAG, "tunnel $configId did not come up: ${e.message}")
        null
    }

    /**
     * Listens on loopback [localPort] (0: a free port) and carries each accepted connection through
     * [client] to [host]:[port], until [stopForward] with [key]. Gives the bound port.
     */
    fun startForward(key: String, configId: String, client: ConnectionTransport, localPort: Int, host: String, port: Int): Int {
        stopForward(key)
        val forward = Forward(configId, ServerSocket(localPort, 50, InetAddress.getLoopbackAddress()))
        forwards[key] = forward
        thread(isDaemon = true, name = "tunnel-fwd-accept") {
            while (!forward.server.isClosed) {
                val local = try {
                    forward.server.accept()
                } catch (e: Exception) {
                    break
                }
                forward.sockets.add(local)
                thread(isDaemon = true, name = "tunnel-fwd") { relay(forward, local, client, host, port) }
            }
        }
        return forward.server.localPort
    }

    private fun relay(forward: Forward, local: Socket, client: ConnectionTransport, host: String, port: Int) {
        val remote = try {
            client.connect(port, 30_000, host)
        } catch (e: Exception) {
            Log.w(TAG, "forward to $host:$port failed: ${e.message}")
            forward.sockets.remove(local)
            runCatching { local.close() }
            return
        }
        val remoteCloser = Closeable { remote.close() }
        forward.sockets.add(remoteCloser)
        val back = thread(isDaemon = true, name = "tunnel-fwd-rx") {
            pump(remote.inputStream, local.getOutputStream())
            runCatching { local.shutdownOutput() }
        }
        pump(local.getInputStream(), remote.outputStream)
        back.join()
        runCatching { local.close() }
        runCatching { remote.close() }
        forward.sockets.remove(local)
        forward.sockets.remove(remoteCloser)
    }

    private fun pump(input: InputStream, output: OutputStream) {
        runCatching {
            val buffer = ByteArray(16 * 1024)
            while (true) {
                val n = input.read(buffer)
                if (n < 0) break
                output.write(buffer, 0, n)
                output.flush()
            }
        }
    }

    /** Closes the forward held under [key] and its connections; nothing when there is none. */
    fun stopForward(key: String) {
        forwards.remove(key)?.close()
    }

    /** Takes the tunnel [configId] down with the forwards through it; its state becomes STOPPED. */
    suspend fun stop(configId: String) = mutex.withLock { down(configId) }

    private fun down(configId: String) {
        forwards.entries.filter { it.value.tunnelId == configId }.forEach { stopForward(it.key) }
        users.remove(configId)
        socks.update { it - configId }
        running.remove(configId)?.let { transport -> runCatching { transport.close() } }
        if (states.value.containsKey(configId)) setState(configId, TunnelState.STOPPED)
    }

    /** Takes every tunnel down, as the app's release hooks do. */
    fun dispose() {
        forwards.keys.toList().forEach { stopForward(it) }
        running.keys.toList().forEach { down(it) }
    }

    private companion object {
        const val TAG = "TunnelManager"
    }
}
