/*
 * Sets up ADB access over the network and reports pairing results as JSON. buildPairingResult can
 * pair in-app on the IO dispatcher and records the outcome. enableTcpip first tries
 * restartInTcpipMode on the shared TlsBridge. If that throws an RpcException, it looks up the
 * Wireless Debugging TLS service over mDNS and binds a local bridge on the same port.
 * ensureBridgePort starts the bridge again only when the port is neither bound by it nor
 * answering.
 */
package unnamed

import android.content.Context
import android.os.Build
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class WirelessAdbBridge(val context: Context) {

    // Creates a fresh discovery adapter on every call.
    val mdnsProvider = { DiscoveryAdapter(context) }
    /**
     * Each helper is built on first use and then reused for the life of this instance, so all
     * calls share one TlsBridge.
     */
    val pairingLazy = kotlin.lazy { AdbWirelessPairing(context) }
    val portForwardLazy = kotlin.lazy { FallbackTransport(context) }
    val bridgeLazy = kotlin.lazy { TlsBridge(context) }

    val bridge: TlsBridge
        get() = bridgeLazy.value

    data class BridgeResult(val workingTransport: String, val bridge: String?)
    data class ConnectEndpoint(val host: String, val port: Int)

    suspend fun buildPairingResult(
        bundleId: String,
        ep: Endpoint?,
        inApp: Boolean,
        workstation: String?
    ): JSONObject {
        /**
         * In-app pairing needs the request flag, a known endpoint and API 30 or newer. runCatching
         * keeps a pairing failure in the result so the JSON is still built.
         */
        val result = if (inApp && ep != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            withContext(Dispatchers.IO) {
                runCatching { pairingLazy.value.pair(ep.host, ep.port, bundleId, context, workstation) }
            }
        } else null

        return JSONObject().apply {
            put("code", bundleId)
            ep?.let {
                put("host", it.host)
                put("port", it.port)
                put("pairCommand", "adb pair ${it.host}:${it.port} $bundleId")
            }
            if (result != null) {
                if (result.isSuccess) {
                    put("pairedInApp", true)
                    put("guid", result.getOrThrow().guid)
                    put("pairedKeyTarget", if (workstation != null) "workstation" else "haven-bridge")
                } else {
                    put("pairedInApp", false)
                    put("pairError", result.exceptionOrNull()?.message ?: "In-app pairing failed")
                }
            } else {
                put("pairedInApp", false)
                // A pairError is added only when in-app pairing was requested but the OS is too
                // old; otherwise no error field is set.
                if (inApp && ep != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    put("pairError", "In-app ADB wireless pairing requires Android 11 (API 30) or newer")
                }
            }
        }
    }

    suspend fun enableTcpip(port: Int, disconnectShell: ActionDispatcher11): BridgeResult? {
        // On success the function returns from inside the try. Only an RpcException is caught, and
        // its message is reused in the fallback error.
        val rootError = try {
            bridge.restartInTcpipMode()
            disconnectShell(port)
            return BridgeResult("tcpip", null)
        } catch (e: RpcException) {
            e
        }

        val tlsService = discoverTlsService(5_000)
        if (tlsService == null) {
            JsonRpcErrors.fail(
                -32603,
                "${rootError.message} Non-root Wireless Debugging bridge also unavailable: " +
                    "_adb-tls-connect._tcp was not found on mDNS. Enable Wireless debugging and pair Haven " +
                    "once via start_adb_pairing + await_adb_pairing_code."
            )
            return null
        }

        try {
            bridge.startBridge(port)
        } catch (e: IOException) {
            JsonRpcErrors.fail(
                -32603,
                "Failed to bind local Wireless Debugging TLS bridge on 127.0.0.1:$port: ${e.message}"
            )
            return null
        }

        return BridgeResult("wireless-tls-bridge", "${tlsService.host}:${tlsService.port}")
    }

    suspend fun ensureBridgePort(bridgePort: Int) {
        // Returns at once if this bridge is already bound to the requested port.
        if (bridge.boundPort() == bridgePort) return

        // A 200 ms connect probe counts any listener on the port as reachable.
        val reachable = kotlin.runCatching {
            Socket().use { it.connect(InetSocketAddress("127.0.0.1", bridgePort), 200) }
        }.isSuccess
        if (reachable) return

        // Returns without error if the service is not found; a startBridge failure is ignored.
        val tlsService = discoverTlsService(3_000) ?: return
        runCatching { bridge.startBridge(bridgePort) }
    }

    suspend fun discoverTlsService(timeoutMs: Long): ConnectEndpoint? {
        val ep = mdnsProvider().discoverAdbService(timeoutMs, "_adb-tls-connect._tcp") ?: return null
        return ConnectEndpoint(ep.host, ep.port)
    }
}
