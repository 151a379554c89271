package unnamed

import androidx.room.Room
import java.net.HttpURLConnection
import java.net.Socket
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The serial MCP tools (start binding 84) through the MCP server on 127.0.0.1: a live USB serial session bridged to TCP. */
@RunWith(RobolectricTestRunner::class)
class SerialToolsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val database = Room.databaseBuilder(context, "serial-tools.db") { ConnectionLogTest.SchemaDatabase() }.build()
    private val server = McpServer(ConsentManager(), TelemetryClient(PolicyStore(PolicyDao(database))), null, null)
    private var mcpSession: String? = null

    @After
    fun tearDown() {
        server.stop()
        database.close()
    }

    @Test
    fun liveUsbSessionIsBridgedToALoopbackPortUntilStopped() {
        val registry = TerminalRegistry(context)
        val id = registry.startSession("p-usb", "Board", "2341:0043", SessionParams(115200, 8, 1, 0))
        TerminalRegistryTest.attachUsbDevice(context)
        runBlocking { registry.connect(id) }
        val state = registry.sessions.value[id]!!
        val session = UsbSerialSession(id, state.link, TriFunction { _, _, _ -> Unit }, ActionLambda(registry, 4))
        registry.sessions.value = mapOf(id to SessionState6.copy(state, null, null, null, session, 0xC8))
        server.registry = JsonParser(setOf<McpToolProvider>(
            SerialBridgeManager(BtSerialSessionManager(context), BleSessionManager(context), registry)), context)
        server.consentMode = ConsentMode.NEVER
        server.loopbackAutoTrust = true
        server.start()
        rpc("initialize", JSONObject().put("clientInfo", JSONObject().put("name", "agent")))

        val started = tool("start_serial_bridge", JSONObject().put("sessionId", id))
        assertEquals(false, started.getBoolean("alreadyRunning"))
        assertEquals(true, tool("start_serial_bridge", JSONObject().put("sessionId", id)).getBoolean("alreadyRunning"))
        assertEquals(1, tool("list_serial_bridges", JSONObject()).getInt("count"))
        Socket("127.0.0.1", started.getInt("port")).use { client ->
            // What the client sends reaches the device; what the session reads reaches the client.
            client.getOutputStream().write("AT\r".toByteArray())
            val sent = ByteArray(3)
            shadowOf(state.link.device.connection).readOutgoingData(sent)
            assertArrayEquals("AT\r".toByteArray(), sent)
            session.listener!!.invoke("OK\r\n".toByteArray(), 0, 4)
            val read = ByteArray(4)
            client.getInputStream().read(read)
            assertArrayEquals("OK\r\n".toByteArray(), read)

            assertEquals(true, tool("stop_serial_bridge", JSONObject().put("sessionId", id)).getBoolean("stopped"))
            assertEquals(-1, client.getInputStream().read())
        }
        assertEquals(0, tool("list_serial_bridges", JSONObject()).getInt("count"))
        assertEquals(false, tool("stop_serial_bridge", JSONObject().put("sessionId", id)).getBoolean("stopped"))
        val refused = rpc("tools/call", JSONObject().put("name", "start_serial_bridge")
            .put("arguments", JSONObject().put("sessionId", "gone"))).getJSONObject("error")
        assertTrue(refused.toString(), refused.getString("message").contains("No live serial session: gone"))
    }

    private fun tool(name: String, args: JSONObject): JSONObject {
        val result = call(name, args)
        assertEquals(result.toString(), false, result.getBoolean("isError"))
        return JSONObject(result.getJSONArray("content").getJSONObject(0).getString("text"))
    }

    private fun call(name: String, args: JSONObject): JSONObject =
        rpc("tools/call", JSONObject().put("name", name).put("arguments", args)).getJSONObject("result")

    private fun rpc(method: String, params: JSONObject): JSONObject {
        val connection = URL("http://127.0.0.1:${server.port}/mcp").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        mcpSession?.let { connection.setRequestProperty("Mcp-Session-Id", it) }
        connection.outputStream.use {
            it.write(JSONObject().put("jsonrpc", "2.0").put("id", 1).put("method", method).put("params", params).toString().toByteArray())
        }
        connection.getHeaderField("Mcp-Session-Id")?.let { mcpSession = it }
        return JSONObject(connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) })
    }
}
