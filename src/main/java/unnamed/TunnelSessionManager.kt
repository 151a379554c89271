package unnamed

/**
 * The MCP tunnel's view of the live SSH sessions of [liveClients]: forwards go on a session
 * through [connections] (the app's [ConnectionService], which also applies the profiles' rules),
 * whose record of started forwards is what [findSession] reports.
 */
class TunnelSessionManager(private val liveClients: LiveClientRegistry) {
    /** Set by HavenApp when it starts the connection service. */
    @Volatile
    @JvmField
    var connections: ConnectionService? = null

    /** Session [sessionId]'s status and forwards; null when no such session is live. */
    fun findSession(sessionId: String): SshSessionState? {
        val record = liveClients.find(sessionId) ?: return null
        val status = when (record.state) {
            ConnectionState9.CONNECTING, ConnectionState9.RECONNECTING -> SessionStatus.CONNECTING
            ConnectionState9.CONNECTED -> SessionStatus.CONNECTED
            ConnectionState9.DISCONNECTED -> SessionStatus.DISCONNECTED
            ConnectionState9.ERROR -> SessionStatus.ERROR
        }
        val started = connections?.forwards?.value?.get(sessionId).orEmpty()
        return SshSessionState(status, started.map { PortForward(it.type, it.actualBoundPort, it.targetPort) })
    }

    /** Starts [forwards] on session [sessionId], each carried to loopback; one that fails is logged and skipped. */
    fun addPortForwards(sessionId: String, forwards: List<PortForward>) {
        val service = connections ?: return
        service.addPortForwards(sessionId, forwards.map {
            PortForwardInfo("mcp-${it.type.name.lowercase()}-${it.port}", it.type, "127.0.0.1", it.port,
                "127.0.0.1", it.targetPort, false, 0)
        })
    }
}
