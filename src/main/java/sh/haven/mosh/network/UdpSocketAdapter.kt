package sh.haven.mosh.network

/**
 * The UDP socket the mosh transport sends and receives its datagrams on.
 */
interface UdpSocketAdapter {
    fun send(payload: ByteArray, dstHost: String, dstPort: Int)

    /** Reads one datagram into sink, waiting up to timeoutMs; null when none came. */
    fun receive(sink: ByteArray, timeoutMs: Int): UdpReceivedPacket?

    fun close()
}
