package unnamed

import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.apache.sshd.server.forward.AcceptAllForwardingFilter
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sh.haven.app.HavenApp

/** With MCP on, a session that connects gets the tunnel's -R forward, and the MCP server answers through it. */
@RunWith(RobolectricTestRunner::class)
class McpTunnelTest {
    companion object {
        @JvmStatic @BeforeClass fun noteProviders() = LoopbackSshd.noteProviders()
        @JvmStatic @AfterClass fun restoreProviders() = LoopbackSshd.restoreProviders()
    }

    @Test
    fun connectedSessionCarriesTheMcpServer(): Unit = runBlocking {
        val app = RuntimeEnvironment.getApplication() as HavenApp
        val server = app.getMcpServer().get() as AgentContext
        val component = app.generatedComponent() as HavenAppComponent
        // Loopback clients are trusted through the setting (the app's collector applies it); the
        // port is set once the app's collector has applied the stored one.
        val settings = component.appSettingsStoreProvider.get() as AppSettingsStore
        settings.persistFlag("trustLoopbackMcpClients", true)
        withTimeout(10_000) { while (!(server.loopbackAutoTrust && server.port == 8730)) delay(25) }
        server.port = 0
        val registry = component.liveClientRegistryProvider.get() as LiveClientRegistry
        val prompter = component.hostKeyPrompterProvider.get() as HostKeyPrompter
        val tunnel = app.mcpTunnelManager.get() as McpTunnelManager
        val sshd = LoopbackSshd.start { forwardingFilter = AcceptAllForwardingFilter.INSTANCE }
        // HavenApp's collector of the MCP setting (kind 0), handed "on".
        val onEnabled = McpLifecycleContinuation(CodePromptState(), app, null, 0)
        try {
            onEnabled.invoke(true)
            // The SSH server runs on this machine, so the tunnel listens there on another port.
            val remotePort = ServerSocket(0).use { it.localPort }
            synchronized(tunnel.lock) { tunnel.tunnelPort = remotePort }

            Thread {
                while (prompter.pending.value == null) Thread.sleep(10)
                prompter.respond(true)
            }.apply { isDaemon = true }.start()
            registry.connect("p-mcp", ConnectionUri("127.0.0.1", sshd.port, "alice", PasswordCredentials("secret")))
            val sessionId = registry.sessions.value.values.single().id
            withTimeout(20_000) { while (tunnel.tunnelSessionId == null) delay(50) }
            assertEquals(sessionId, tunnel.tunnelSessionId)
            // The tool registry (get_app_info's carriers) learns that this profile's session carries the server.
            val tools = server.registry!!
            withTimeout(10_000) { while (tools.servedVia == null) delay(50) }
            assertEquals("ssh tunnel via p-mcp (remote port $remotePort)", tools.servedVia)
            assertEquals(NearCarrierStatus("p-mcp", "p-mcp", true), tools.state.near.flow.value)

            val connection = URL("http://127.0.0.1:$remotePort/mcp").openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            server.token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
            connection.outputStream.use {
                it.write(JSONObject().put("jsonrpc", "2.0").put("id", 1).put("method", "initialize")
                    .put("params", JSONObject().put("clientInfo", JSONObject().put("name", "agent"))).toString().toByteArray())
            }
            assertEquals(200, connection.responseCode)
            val answer = JSONObject(connection.inputStream.use { String(it.readBytes()) })
            assertTrue(answer.toString(), answer.has("result"))
            onEnabled.invoke(false)
            withTimeout(10_000) { while (tools.state.near.flow.value != NearCarrierStatus()) delay(50) }
            assertEquals(null, tools.servedVia)
        } finally {
            settings.persistFlag("trustLoopbackMcpClients", false)
            onEnabled.invoke(false)
            registry.disconnect("p-mcp")
            sshd.stop(true)
        }
    }
}
