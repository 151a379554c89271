package network.reticulum.interfaces.ble

import kotlinx.coroutines.flow.first

/**
 * Perform handshake as peripheral (they connected to us).
 *
 * Waits for the **first** received fragment of exactly 16 bytes and returns it
 * as the peer's identity. Fragments of other sizes are skipped.
 */
internal suspend fun BLEInterface.performHandshakeAsPeripheral(conn: BLEPeerConnection): ByteArray? {
    // Accept the first 16-byte fragment as the peer's identity.
    return conn.receivedFragments
        .first { it.size == 16 }
}
