package unnamed

import android.util.Log
import sh.haven.app.HavenApp

/**
 * HavenApp's collectors of the MCP settings, chosen by [variant] (partial: the whole class, of
 * another version, waits in src/unbuilt). All share [state], set while the server this started runs.
 * 0, the enabled setting: true starts the server and the keep-alive service and sets [state]; false,
 * once started, clears [state] and stops the server. 1, the bind address, and the port (through
 * PreferenceFlowStarter) take effect by restarting a running server; 2 the bearer token and 4 the
 * approval timeout (seconds) apply to the next request. 3 (tool scope) and 5 (launched once after the
 * collectors) have no counterpart in the build's server. 6, the HTTPS setting: on, the server listens
 * with TLS over the certificate TlsCertificateManager serves; off, plain HTTP; a change restarts a
 * running server.
 */
class McpLifecycleContinuation(
    @JvmField val app: HavenApp,
    @JvmField val state: CodePromptState,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @JvmField val variant: Byte,
) : suspend (Any?) -> Unit {

    constructor(state: CodePromptState, app: HavenApp, completion: Any?, variant: Byte) :
        this(app, state, completion, variant)

    override suspend fun invoke(value: Any?) {
        val server = app.getMcpServer().get() as McpServer
        when (variant.toInt()) {
            0 -> if (value as Boolean) {
                // Marked first, so a port or address change that comes while it starts restarts it.
                state.hasKeepalive = true
                server.start()
                app.startKeepAliveService()
                (app.mcpTunnelManager.get() as McpTunnelManager).start(server.port)
            } else if (state.hasKeepalive) {
                state.hasKeepalive = false
                val tunnel = app.mcpTunnelManager.get() as McpTunnelManager
                synchronized(tunnel.lock) { tunnel.stop() }
                synchronized(server.lock) { server.stop() }
            }
            1 -> {
                server.bindAddress = value as String
                restartIfRunning(state, server)
            }
            2 -> server.token = value as String
            4 -> server.timeoutMs = (value as Number).toLong() * 1000L
            6 -> if ((value as Boolean) != (server.sslContext != null)) {
                server.sslContext = if (value) (server as AgentContext).certificates.serverSslContext() else null
                restartIfRunning(state, server)
            }
            else -> Log.d("HavenApp", "MCP setting $variant has no counterpart in the server")
        }
    }

    companion object {
        /** Restarts [server] so it listens with its current port and address, if this app started it. */
        @JvmStatic
        fun restartIfRunning(state: CodePromptState, server: McpServer) {
            if (!state.hasKeepalive) return
            synchronized(server.lock) {
                if (server.running) {
                    server.stop()
                    server.start()
                }
            }
        }
    }
}
