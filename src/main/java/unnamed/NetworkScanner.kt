package unnamed

import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The LAN discovery's subnet scan (log tag NetworkDiscovery) beside its mDNS part: each
 * [SubnetScanJob] probes one address for SSH (port 22, kind 0) or SMB (445, other kinds) and adds
 * the host it finds to [sshHosts] or [smbHosts] (each add holding the list's lock). The hosts are
 * published one per address, named hosts first, then by address ([HostOrdering] kinds 5 and 6).
 */
class NetworkScanner : HostDiscovery() {
    @JvmField
    val sshHosts = ArrayList<DiscoveredHost>()

    @JvmField
    val smbHosts = ArrayList<DiscoveredHost>()

    val sshHostsState = MutableStateFlow<List<DiscoveredHost>>(emptyList())

    @JvmField
    val smbHostsState = ValueStateFlow<List<DiscoveredHost>>(emptyList())

    fun notifySshHostsChanged() {
        val found = synchronized(sshHosts) { sshHosts.distinctBy { it.address } }
        sshHostsState.value = found.sortedWith(Alignment.combine(HostOrdering(5.toByte()), HostOrdering(6.toByte())))
    }

    companion object {
        /** True when a TCP connection to [host]:[port] opens within [timeoutMs]. */
        @JvmStatic
        fun isPortOpen(scanner: NetworkScanner, host: String, port: Int, timeoutMs: Int): Boolean =
            try {
                Socket().use { it.connect(InetSocketAddress(host, port), timeoutMs) }
                true
            } catch (e: Exception) {
                false
            }
    }
}
