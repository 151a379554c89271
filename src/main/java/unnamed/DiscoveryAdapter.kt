package unnamed

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.CancellationException
import java.util.Objects
import sh.haven.rclone.binding.ocbridge.Conn
import sh.haven.rclone.binding.ocbridge.Listener

/**
 * Many roles under one name, each built by its own constructor. Only the roles whose callers are
 * in the build are here; the first commit's whole class waits in src/unbuilt.
 * The one-argument form with an AnyConnect TCP listener ([target]): handed out by
 * AnyConnectTransport.getSlot, each getHandle() accepts the next connection; close() shuts the
 * listener.
 */
open class DiscoveryAdapter(@JvmField var target: Any?) : ResourceHandle {

    /** The mDNS role: [target] is the context's NsdManager. */
    constructor(context: Context) : this(context.getSystemService(Context.NSD_SERVICE))

    /**
     * The first service of [serviceType] found and resolved within [timeoutMs], or null; discovery
     * is stopped either way.
     */
    suspend fun discoverAdbService(timeoutMs: Long, serviceType: String): Endpoint? {
        val nsd = target as NsdManager
        val found = FailableDeferred()
        val resolving = AtomicBoolean()
        // completes found with the service's Endpoint when it has an address and a port
        val resolved = NsdResolveListener(found, 0)
        val listener = object : NsdManager.DiscoveryListener {
            override fun onStartDiscoveryFailed(type: String, errorCode: Int) {
                found.completeExceptionally(IllegalStateException("discovery failed to start ($errorCode)"))
            }
            override fun onStopDiscoveryFailed(type: String, errorCode: Int) {}
            override fun onDiscoveryStarted(type: String) {}
            override fun onDiscoveryStopped(type: String) {}
            override fun onServiceFound(info: NsdServiceInfo) {
                // a resolve listener serves one request: only the first service found is resolved
                if (resolving.compareAndSet(false, true)) nsd.resolveService(info, resolved)
            }
            override fun onServiceLost(info: NsdServiceInfo) {}
        }
        nsd.discoverServices(serviceType, NsdManager.PROTOCOL_DNS_SD, listener)
        try {
            return withTimeoutOrNull(timeoutMs) { found.await() } as Endpoint?
        } catch (e: IllegalStateException) {
            if (e is CancellationException) throw e
            Log.w("AdbPairingDiscovery", "adb mDNS discovery ($serviceType): ${e.message}")
            return null
        } finally {
            runCatching { nsd.stopServiceDiscovery(listener) }
        }
    }

    override fun getHandle(): StreamConnection? {
        val conn: Conn?
        try {
            conn = (target as Listener).accept()
        } catch (e: Exception) {
            // A failed accept is logged and gives null rather than throwing.
            Log.e("AnyConnect", "AnyConnect accept failed: ${e.message}", e)
            return null
        }
        return TunnelConnection(Objects.requireNonNull(conn))
    }

    override fun close() {
        try {
            (target as Listener).close()
        } catch (e: Throwable) {
            // errors while closing are ignored
        }
    }
}
