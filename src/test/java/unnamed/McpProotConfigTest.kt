package unnamed

import java.io.File
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sh.haven.app.HavenApp

/** MCP turned on tells the local PRoot shell the server's endpoint in its config file; turned off, the file goes. */
@RunWith(RobolectricTestRunner::class)
class McpProotConfigTest {
    @Test
    fun enablingMcpWritesTheShellConfigAndDisablingRemovesIt(): Unit = runBlocking {
        val app = RuntimeEnvironment.getApplication() as HavenApp
        val server = app.getMcpServer().get() as AgentContext
        server.port = 0
        val rootfs = app.prootManager.get().activeRootfsDir.apply { mkdirs() }
        val config = File(rootfs, "root/.config/haven/mcp-servers.json")
        // HavenApp's collector of the MCP setting (kind 0).
        val onEnabled = McpLifecycleContinuation(CodePromptState(), app, null, 0)
        try {
            onEnabled.invoke(true)
            val haven = JSONObject(config.readText()).getJSONObject("mcpServers").getJSONObject("haven")
            assertEquals("http", haven.getString("type"))
            assertEquals(server.endpointUrl.value, haven.getString("url"))
        } finally {
            onEnabled.invoke(false)
        }
        assertFalse(config.exists())
    }
}
