package sh.haven.mosh.network

/**
 * Opens the UDP socket for one mosh transport.
 */
interface UdpSocketProvider {
    fun create(): UdpSocketAdapter
}
