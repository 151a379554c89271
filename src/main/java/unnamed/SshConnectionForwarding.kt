package unnamed

/**
 * A remote forward (ssh -R port:127.0.0.1:port) on this connection: the server listens on
 * localhost:[port] and each connection it takes there comes back as a [channelType] channel
 * (RFC 4254 section 7.2: "forwarded-tcpip") that is carried to the same port on this side's
 * loopback. It ends with the connection or when the result is closed; null when the server refuses.
 */
suspend fun SshConnection.startForwarding(port: Int, channelType: String): ManagedResource? {
    // The connection's reader hands the server's forwarded-tcpip opens to the forward bound on their port.
    require(channelType == "forwarded-tcpip") { "Remote forwards take forwarded-tcpip channels, not $channelType" }
    val connection = target as? CoroutineOwner ?: throw TransportException("No connection to forward over", null)
    val state = connection.transport.reader ?: throw TransportException("No packet reader on this transport", null)
    return SshlibForwards.remoteForward(state, "localhost", port, "127.0.0.1", port)
}
