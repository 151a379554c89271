package sh.haven.mosh.network

/**
 * A datagram received on the UDP socket.
 */
data class UdpReceivedPacket(
    val length: Int,
    val srcHost: String,
    val srcPort: Int,
)
