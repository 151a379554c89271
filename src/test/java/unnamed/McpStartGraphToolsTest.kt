package unnamed

import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The MCP server of the start graph (binding 0) over the tool registry it builds (binding 16): a client
 * on loopback lists the tools of all twelve providers and calls one.
 */
@RunWith(RobolectricTestRunner::class)
class McpStartGraphToolsTest {
    private val graph = (RuntimeEnvironment.getApplication() as HavenBaseApplication).generatedComponent() as HavenAppComponent
    private var session: String? = null

    @Test
    fun clientListsEveryProvidersToolsAndCallsOne() {
        val server = graph.mcpServerProvider.get() as AgentContext
        assertSame(graph.jsonParserProvider.get(), server.parser)
        val activity = graph.sessionGroupProvider.get() as SessionGroup
        assertFalse(activity.hasActivity())
        val profile = ConnectionProfile("Box", "127.0.0.1", 2222, "alice", "SSH")
        runBlocking { (graph.profileRepository2Provider.get() as ProfileRepository2).save(profile) }
        server.consentMode = ConsentMode.NEVER
        // Loopback clients are trusted through the setting (the app's collector applies it); the
        // port is set once the app's collector has applied the stored one.
        val settings = graph.appSettingsStoreProvider.get() as AppSettingsStore
        runBlocking { settings.persistFlag("trustLoopbackMcpClients", true) }
        for (i in 0 until 400) if (server.loopbackAutoTrust && server.port == 8730) break else Thread.sleep(25)
        server.port = 0
        server.start()
        try {
            assertTrue(activity.hasActivity())
            rpc(server, "initialize", JSONObject().put("clientInfo", JSONObject().put("name", "agent")))
            val listed = rpc(server, "tools/list", JSONObject()).getJSONObject("result").getJSONArray("tools")
            val names = (0 until listed.length()).map { listed.getJSONObject(it).getString("name") }.toSet()
            // One tool of each provider the start adds (17, 21, 22, 31, 32, 34, 74, 84, 85, 88, 96, 99) and the UI tools.
            for (name in listOf("list_totp_secrets", "list_tunnels", "list_ssh_keys", "list_known_hosts",
                    "list_trusted_host_cas", "list_sync_profiles", "list_usb_devices", "list_serial_bridges",
                    "list_sessions", "run_command", "list_workspaces", "list_connections", "capture_haven_ui")) {
                assertTrue("$name is listed", name in names)
            }

            val result = rpc(server, "tools/call", JSONObject().put("name", "list_connections")
                .put("arguments", JSONObject())).getJSONObject("result")
            assertFalse(result.getBoolean("isError"))
            val connections = JSONObject(result.getJSONArray("content").getJSONObject(0).getString("text"))
            assertEquals(1, connections.getInt("count"))
            assertEquals(profile.id, connections.getJSONArray("connections").getJSONObject(0).getString("id"))
        } finally {
            server.stop()
            runBlocking { settings.persistFlag("trustLoopbackMcpClients", false) }
        }
    }

    private fun rpc(server: McpServer, method: String, params: JSONObject): JSONObject {
        val connection = URL("http://127.0.0.1:${server.port}/mcp").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        session?.let { connection.setRequestProperty("Mcp-Session-Id", it) }
        connection.outputStream.use {
            it.write(JSONObject().put("jsonrpc", "2.0").put("id", 1).put("method", method).put("params", params)
                .toString().toByteArray())
        }
        assertEquals(200, connection.responseCode)
        connection.getHeaderField("Mcp-Session-Id")?.let { session = it }
        return JSONObject(connection.inputStream.use { String(it.readBytes()) })
    }
}
