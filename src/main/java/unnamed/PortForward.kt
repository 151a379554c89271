package unnamed

/**
 * One forward on a live SSH session as the MCP tunnel sees it: its [type], the [port] it listens on
 * (on the server for REMOTE) and the loopback [targetPort] it carries to.
 */
data class PortForward(
    @JvmField val type: ForwardType,
    @JvmField val port: Int,
    @JvmField val targetPort: Int,
)
