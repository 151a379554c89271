package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import sh.haven.app.HavenApp

/**
 * Carries the MCP server to an SSH server (DI case 129): while the tunnel is [active], the first
 * connected session of [liveClients] gets a remote forward of [tunnelPort] back to the MCP server's
 * loopback port, and the guest ports of [guestPortTracker] are forwarded over the same session
 * (TunnelStateCollector does both).
 */
open class McpTunnelManager(
    @JvmField val liveClients: LiveClientRegistry,
    @JvmField val profiles: ProfileRepository2,
    @JvmField val settings: AppSettingsStore,
    @JvmField val guestPortTracker: LocalStateHolder,
) {
    /** Held while the tunnel's session and forwards are checked and changed. */
    @JvmField val lock = Any()

    /** The session carrying the tunnel; null until [startTunnel] has put the forward on one. */
    @Volatile @JvmField var tunnelSessionId: String? = null

    /** The port on the SSH server the MCP server is reached on (start sets the MCP server's own); 0 while stopped. */
    @Volatile @JvmField var tunnelPort = 0

    /** The MCP server's loopback port the tunnel carries to. */
    @Volatile @JvmField var mcpPort = 0

    @JvmField val sessionManager = TunnelSessionManager(liveClients)

    /** Set once [publishCarrier] has told the registry anything. */
    @Volatile private var carrierPublished = false

    /** Whether the tunnel is wanted (the MCP server runs). */
    @JvmField val active = MutableStateFlow(false)

    /** Wants the tunnel for the MCP server listening on [port]. */
    fun start(port: Int) {
        synchronized(lock) {
            tunnelPort = port
            mcpPort = port
        }
        active.value = true
    }

    /** Drops the tunnel; the caller holds [lock]. Forwards already on a session end with it. */
    fun stop() {
        tunnelSessionId = null
        tunnelPort = 0
        mcpPort = 0
        active.value = false
    }

    /** The carrier profile the MCP settings chose (null: none); [collectIn] keeps it. */
    @Volatile @JvmField var carrierProfileId: String? = null

    /**
     * Puts a remote forward of [port] to the MCP server on the connected session of the chosen carrier
     * profile, or with none chosen the first connected session; that session then carries the tunnel.
     */
    fun startTunnel(port: Int) {
        val carrier = carrierProfileId
        val record = liveClients.sessions.value.values.firstOrNull {
            it.state == ConnectionState9.CONNECTED && it.session.isConnected && (carrier == null || it.profileId == carrier)
        } ?: return
        sessionManager.addPortForwards(record.id, listOf(PortForward(ForwardType.REMOTE, port, mcpPort)))
        val state = sessionManager.findSession(record.id) ?: return
        if (state.portForwards.any { it.type == ForwardType.REMOTE && it.port == port }) {
            tunnelSessionId = record.id
        }
    }

    /**
     * Runs the tunnel's collectors on [scope]: kind 0 over [active], then kind 1 each time the flag,
     * the guest ports or the live sessions change (a tunnel session that is gone is forgotten first);
     * after each, the MCP tool registry learns what carries the server ([publishCarrier]).
     */
    fun collectIn(app: HavenApp, scope: CoroutineScope) {
        val state = AuthState()
        val onActive = TunnelStateCollector(state, app, 0)
        val onPorts = TunnelStateCollector(state, app, 1)
        scope.launch {
            combine(active.onEach { onActive.emit(it) }, guestPortTracker.ports, liveClients.sessions,
                settings.mcpCarrierProfileId) { _, ports, sessions, carrier ->
                synchronized(lock) {
                    carrierProfileId = carrier
                    if (tunnelSessionId != null && tunnelSessionId !in sessions) tunnelSessionId = null
                    // A session of another profile than the chosen carrier gives the tunnel up.
                    val held = tunnelSessionId?.let { sessions[it] }
                    if (carrier != null && held != null && held.profileId != carrier) tunnelSessionId = null
                }
                ports
            }.collect {
                onPorts.emit(it)
                publishCarrier(app)
            }
        }
    }

    /**
     * Tells the MCP server's tool registry (what get_app_info reports) what carries the server: while
     * a session holds the tunnel, [JsonParser.servedVia] names it and the near carrier's status is that
     * session's profile, active; once the session is gone the profile stays, inactive, until the tunnel
     * is no longer wanted, when both are cleared.
     */
    suspend fun publishCarrier(app: HavenApp) {
        // Until the tunnel is first wanted there is nothing to tell (and the MCP server is not built for it).
        if (!active.value && !carrierPublished) return
        carrierPublished = true
        val host = (app.getMcpServer().get() as McpServer).registry ?: return
        val (sessionId, port) = synchronized(lock) { tunnelSessionId to tunnelPort }
        val record = sessionId?.let { liveClients.sessions.value[it] }
        val near = host.state.near.flow
        if (record != null) {
            val label = runCatching { profiles.findProfile(record.profileId)?.label }.getOrNull() ?: record.profileId
            host.servedVia = "ssh tunnel via $label (remote port $port)"
            near.value = NearCarrierStatus(record.profileId, label, true)
        } else {
            host.servedVia = null
            val last = near.value
            near.value = if (active.value && last.profileId != null) NearCarrierStatus(last.profileId, last.profileLabel, false)
                else NearCarrierStatus()
        }
    }

    companion object {
        /** A remote forward of [port] on the SSH server to the same port on this device's loopback. */
        @JvmStatic
        fun remoteForwardFor(port: Int): PortForward = PortForward(ForwardType.REMOTE, port, port)
    }
}
