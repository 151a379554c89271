package unnamed

import android.util.Log
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import network.reticulum.Reticulum
import network.reticulum.identity.Identity
import network.reticulum.interfaces.tcp.TCPClientInterface
import network.reticulum.interfaces.toRef
import network.reticulum.transport.Transport

/**
 * Manages gateway TCP interfaces and destination resolution on the
 * embedded Reticulum instance.
 */
class NativeReticulumTransport : ReticulumHolder, PathResolver {

    /**
     * Volatile so a handle set on one thread is seen by readers on other threads.
     */
    @JvmField
    @Volatile
    var instance: ReticulumHandle? = null
    var identity: Identity? = null

    override suspend fun runTransport(name: String, args: List<*>): PacketChannel =
        runOn(CoroutineDefaults.ioDispatcher, SuspendTask2(this, name, args, null, 22.toByte())) as PacketChannel

    val scope: MutableStateFlow<List<Any?>> = MutableStateFlow(emptyList())
    /**
     * Read-only view of scope for observers; updates go through scope.
     */
    val flow: StateFlow<List<Any?>> = scope.asStateFlow()

    /** The heard announces (AnnounceEntry), one per destination: scope under the name the announce handler writes. */
    @JvmField
    val announces: MutableStateFlow<List<Any?>> = scope

    val callbacks = ReticulumAnnounceHandler(this)

    /** The gateways [run] has added, each once. */
    private val gateways = HashSet<GatewaySpec>()

    /** Brings the stack up on first use: this device's identity, the running instance and the announce handler. */
    @Synchronized
    fun ensureStarted() {
        if (instance != null) return
        if (identity == null) identity = Identity.create()
        val reticulum = Reticulum.start()
        Transport.registerAnnounceHandler(callbacks)
        instance = ReticulumHandle(reticulum)
    }

    /**
     * Reaches the mesh through the gateway [tcpHost]:[tcpPort] (its IFAC [networkName] and [passphrase]
     * when not blank): the stack comes up and the gateway's TCP interface is added, once per gateway.
     * The stand-in stack keeps its state in memory, so [rnsPath] holds no files.
     */
    @Suppress("UNUSED_PARAMETER")
    fun run(tcpHost: String, tcpPort: Int, networkName: String, passphrase: String, rnsPath: String) {
        ensureStarted()
        val gateway = GatewaySpec(tcpHost, tcpPort, networkName.ifBlank { null })
        synchronized(gateways) {
            if (gateways.add(gateway)) addTcpInterface(gateway, passphrase.ifBlank { null }, null)
        }
    }

    companion object {
        private const val TAG = "NativeReticulumTransport"

        /** Add a TCP client interface to the running Reticulum instance. */
        fun addTcpInterface(gateway: GatewaySpec, ifacNetkey: String?, ingressControl: ((Any?, Any?, Any?) -> Unit)?) {
            val name = "Gateway ${gateway.host}:${gateway.port}"
            val iface = TCPClientInterface(
                name = name,
                targetIp = gateway.host,
                targetPort = gateway.port,
                ifacNetname = gateway.ifacNetname,
                ifacNetkey = ifacNetkey,
                ingressControl = ingressControl,
            )

            val r = Reticulum.getInstance()
            r.addInterface(iface)
            Transport.registerInterface(iface.toRef())
            iface.start()

            // Wait up to 10s for the TCP connection to come online
            val deadline = System.currentTimeMillis() + 10_000
            // Blocks the calling thread, polling every 100 ms; on timeout it only logs, and the
            // interface stays added.
            while (!iface.online.value && System.currentTimeMillis() < deadline) {
                Thread.sleep(100)
            }
            if (!iface.online.value) {
                Strings.logConcat(
                    "TCP connection to ",
                    HashUtil.hashWithSuffix(gateway.host, gateway.port),
                    " not established within 10s",
                    TAG,
                )
            }
        }

        /** Resolve a hex destination hash to bytes, requesting a path if needed. */
        fun resolveDestination(destination: String): ByteArray? {
            // Non-hex characters make hexToBytes throw NumberFormatException; "0aff" gives 0x0A
            // and 0xFF, stored as -1.
            val destHash = hexToBytes(destination)
            // A known path returns at once, without sending a path request.
            if (Transport.hasPath(destHash)) {
                return destHash
            }
            CollectionUtils.logConcat("Requesting path to ", destination, "...", TAG)
            Transport.requestPath(destHash)
            val deadline = System.currentTimeMillis() + 20_000
            // Blocks the calling thread, polling every 250 ms; gives up with null about 20s after
            // the request.
            while (!Transport.hasPath(destHash)) {
                if (System.currentTimeMillis() > deadline) {
                    Logger4.logError(Strings.concat("Could not resolve destination ", destination, " within 20s"))
                    return null
                }
                Thread.sleep(250)
            }
            Log.d(TAG, "Path found for $destination")
            return destHash
        }

        /** Parses a hex string into bytes, two characters per byte. */
        fun hexToBytes(hex: String): ByteArray =
            hex.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
    }

}
