/*
 * Opens a direct-tcpip channel on the session to host and port and wraps it as a TcpipConnection;
 * a null channel raises ChannelException2.
 */
package unnamed

class DirectTcpipOpener(
    @JvmField val session: SshSession, @JvmField val host: String,
    @JvmField val port: Int, @JvmField val originatorAddress: String
) : ChannelOpener {
    override suspend fun open(): Any? {
        val channel = SshSession.openDirectTcpip(session, host, port, originatorAddress, 0)
            ?: throw ChannelException2("Failed to open direct-tcpip channel to $host:$port", null)
        return TcpipConnection(channel)
    }
}
