package network.reticulum.interfaces.ble

/**
 * Connect to a discovered peer and handle the connection.
 */
internal suspend fun BLEInterface.connectDiscoveredPeer(peer: DiscoveredPeer) {
    // The finally clears the pending entry even when connecting throws or is cancelled.
    try {
        connectToPeer(peer)
    } finally {
        pendingConnections.remove(peer.address)
    }
}
