package unnamed

import android.content.Intent
import android.util.Log
import java.io.File
import sh.haven.app.HavenApp
import sh.haven.core.local.LocalSessionManager
import sh.haven.core.ssh.SshConnectionService

/**
 * HavenApp's collectors of the MCP settings, chosen by [variant] (partial: the whole class, of
 * another version, waits in src/unbuilt). All share [state], set while the server this started runs.
 * 0, the enabled setting: true starts the server, tells the local PRoot shell's agents its endpoint
 * ([advertiseToProot]), starts the guest services marked to start on their own, starts the keep-alive
 * service and sets [state]; false, once started, clears [state], stops the server and the running guest
 * services, takes the endpoint back ([withdrawFromProot]) and stops the keep-alive service when no
 * session is left. 1, the bind address, and the port (through
 * PreferenceFlowStarter) take effect by restarting a running server; 2 the bearer token and 4 the
 * approval timeout (seconds) apply to the next request. 3 (tool scope) and 5 (launched once after the
 * collectors) have no counterpart in the build's server. 6, the HTTPS setting: on, the server also
 * listens with TLS on its HTTPS port (8750) over the certificate TlsCertificateManager serves, beside
 * plain HTTP on its port; off, plain HTTP only; a change restarts a running server. 7, the "Trust loopback clients" setting: loopback clients pair without a prompt
 * while it is on.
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
                advertiseToProot(app, server.endpointUrl.value)
                val services = guestServices(app)
                for (def in services.listServices().filter { it.autoStart }) {
                    try {
                        services.start(def.id)
                    } catch (e: Exception) {
                        Log.w("GuestServiceManager", "autostart of ${def.name} failed", e)
                    }
                }
                app.startKeepAliveService()
                (app.mcpTunnelManager.get() as McpTunnelManager).start(server.port)
            } else if (state.hasKeepalive) {
                state.hasKeepalive = false
                val tunnel = app.mcpTunnelManager.get() as McpTunnelManager
                synchronized(tunnel.lock) { tunnel.stop() }
                synchronized(server.lock) { server.stop() }
                val services = guestServices(app)
                for (key in services.runningServices.keys.toList()) {
                    services.stop(key)
                }
                withdrawFromProot(app)
                // The connection service is stopped only when no sessions remain active.
                if (!(app.sessionManagerRegistry.get() as SessionGroup).hasActivity()) {
                    app.stopService(Intent(app, SshConnectionService::class.java))
                }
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
            7 -> {
                server.loopbackAutoTrust = value as Boolean
                Log.i("McpServer", "MCP loopback auto-trust ${if (value) "enabled" else "disabled"}")
            }
            else -> Log.d("HavenApp", "MCP setting $variant has no counterpart in the server")
        }
    }

    companion object {
        /** Where the active PRoot rootfs's agents find the MCP server (the settings' config-file entry). */
        const val PROOT_CONFIG = "root/.config/haven/mcp-servers.json"

        /** The local shells' guest services (the PRoot rootfs's own servers). */
        private fun guestServices(app: HavenApp): GuestServiceManager =
            ((app.generatedComponent() as HavenAppComponent).localSessionManagerProvider.get() as LocalSessionManager)
                .guestServiceManager

        private fun prootConfigFile(app: HavenApp): File = File(app.prootManager.get().activeRootfsDir, PROOT_CONFIG)

        /**
         * Writes the MCP client config naming [url] into the active rootfs (its folders made as
         * needed), when a rootfs is installed and the server has an endpoint; a failure is logged.
         */
        @JvmStatic
        fun advertiseToProot(app: HavenApp, url: String?) {
            if (url == null || !app.prootManager.get().activeRootfsDir.exists()) return
            try {
                val configFile = prootConfigFile(app)
                configFile.parentFile?.mkdirs()
                configFile.writeText("{\n  \"mcpServers\": {\n    \"haven\": {\n      \"type\": \"http\",\n" +
                    "      \"url\": \"$url\"\n    }\n  }\n}")
                Log.d("HavenApp", "advertised MCP endpoint to ${configFile.absolutePath}")
            } catch (e: Exception) {
                Log.w("HavenApp", "failed to advertise MCP endpoint to PRoot: ${e.message}")
            }
        }

        /** Removes the config [advertiseToProot] wrote; a failure to remove it is ignored. */
        @JvmStatic
        fun withdrawFromProot(app: HavenApp) {
            try {
                val configFile = prootConfigFile(app)
                if (configFile.exists() && configFile.delete()) Log.d("HavenApp", "removed advertised MCP endpoint from PRoot")
            } catch (_: Exception) {
            }
        }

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
