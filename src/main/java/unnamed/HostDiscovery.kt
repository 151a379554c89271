package unnamed

import java.util.Collections
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The LAN discovery's mDNS part (log tag NetworkDiscovery): [NsdResolveListener] adds each service
 * it resolves to [hosts], then [notifyChanged] publishes them, one entry per address and port, on
 * [hostsState].
 */
open class HostDiscovery {
    @JvmField
    val hosts: MutableList<DiscoveredHost> = Collections.synchronizedList(ArrayList())

    val hostsState = MutableStateFlow<List<DiscoveredHost>>(emptyList())

    fun notifyChanged() {
        hostsState.value = synchronized(hosts) { hosts.distinctBy { it.address to it.port } }
    }
}
