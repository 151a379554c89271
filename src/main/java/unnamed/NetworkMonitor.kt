package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The device's default network as the keep-alive service follows it (SshConnectionProbe's network
 * mode): [channel] gives [Available] each time a default network comes up and [Lost] when it goes,
 * for as long as it is collected.
 */
class NetworkMonitor(context: Context) {
    private val connectivity = context.getSystemService(ConnectivityManager::class.java)

    val channel: Flow<NetworkState> = callbackFlow {
        val manager = connectivity
        if (manager == null) {
            // No connectivity service: nothing to follow.
            close()
            return@callbackFlow
        }
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(Available)
            }

            override fun onLost(network: Network) {
                trySend(Lost)
            }
        }
        manager.registerDefaultNetworkCallback(callback)
        awaitClose { manager.unregisterNetworkCallback(callback) }
    }
}

/** What [NetworkMonitor] reports about the default network. */
sealed interface NetworkState

/** A default network came up. */
object Available : NetworkState

/** The default network went away. */
object Lost : NetworkState
