package network.reticulum.interfaces.ble

/**
 * Perform handshake as central (we connected to them).
 * Order: read first, then write.
 */
internal suspend fun BLEInterface.performHandshakeAsCentral(conn: BLEPeerConnection): ByteArray? {
    // Read peer's identity first (before writing)
    val remoteIdentity = conn.readIdentity()

    // A wrong-sized identity throws IllegalArgumentException here, before our own identity is
    // written, so that peer never receives it.
    if (remoteIdentity.size != 16) {
        require(false) { "Invalid identity size: ${remoteIdentity.size} (expected 16)" }
    }

    // Then write our own identity
    conn.writeIdentity(transportIdentity)

    return remoteIdentity
}
