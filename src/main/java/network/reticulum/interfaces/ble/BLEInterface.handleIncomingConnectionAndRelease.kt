package network.reticulum.interfaces.ble

/**
 * Handle incoming connection then release the handshake reservation.
 */
internal suspend fun BLEInterface.handleIncomingConnectionAndRelease(
    connection: BLEPeerConnection,
    address: String
) {
    // The release sits in finally, so a failed or cancelled handler never leaves this address
    // reserved.
    try {
        handleIncomingConnection(connection)
    } finally {
        // Release the handshake reservation for this address
        incomingHandshakesInFlight.remove(address)
    }
}
