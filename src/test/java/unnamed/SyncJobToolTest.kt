package unnamed

import androidx.room.Room
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The sync-job tool (ToolCallCoroutine variant 1 on start binding 34's provider) through the MCP server on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class SyncJobToolTest {
    private val context = RuntimeEnvironment.getApplication()
    private val database = Room.databaseBuilder(context, "sync-job-tool.db") { ConnectionLogTest.SchemaDatabase() }.build()
    private val server = McpServer(ConsentManager(), TelemetryClient(PolicyStore(PolicyDao(database))), null, null)
    private var session: String? = null

    @Before
    fun setUp() {
        val profiles = ProfileRepository2(ConnectionProfileDao(database), DispatcherHolder(database),
            ItemLocalizer(PrimaryLabelSource(database), SecondaryLabelSource(database), context), context)
        server.registry = JsonParser(setOf<McpToolProvider>(SerialBridgeManager(FileSystemFactory(context),
            KeyStoreRepository(KnownHostDao(database)), profiles, SessionGroup(emptySet<Any>(), emptySet<Any>()))), context)
        server.consentMode = ConsentMode.NEVER
        server.loopbackAutoTrust = true
        server.start()
        rpc("initialize", JSONObject().put("clientInfo", JSONObject().put("name", "agent")))
    }

    @After
    fun tearDown() {
        server.stop()
        database.close()
    }

    @Test
    fun aSavedJobIsListedAndAnUpdateByIdKeepsItsCreationTime() {
        val saved = tool("save_sync_profile", JSONObject().put("name", " Photos ").put("srcFs", "left:pics").put("dstFs", "right:backup")
            .put("mode", "Mirror").put("excludePatterns", JSONArray().put("*.tmp").put("  ").put("cache/")).put("maxSize", "10M"))
        assertEquals("Photos", saved.getString("name"))
        assertEquals("SYNC", saved.getString("mode"))
        assertEquals("*.tmp\ncache/", saved.getString("excludePatterns"))
        assertTrue(saved.isNull("minSize"))

        val updated = tool("save_sync_profile", JSONObject().put("id", saved.getString("id")).put("name", "Photos")
            .put("srcFs", "left:pics").put("dstFs", "right:archive").put("mode", "copy"))
        assertEquals(saved.getString("id"), updated.getString("id"))
        assertEquals(saved.getLong("createdAt"), updated.getLong("createdAt"))

        val fresh = tool("save_sync_profile", JSONObject().put("id", "no-such-job").put("name", "Docs")
            .put("srcFs", "left:docs").put("dstFs", "right:docs").put("mode", "move"))
        assertNotEquals("no-such-job", fresh.getString("id"))

        val listed = tool("list_sync_profiles", JSONObject())
        assertEquals(2, listed.getInt("count"))
        val byId = List(2) { listed.getJSONArray("profiles").getJSONObject(it) }.associateBy { it.getString("id") }
        assertEquals("right:archive", byId.getValue(saved.getString("id")).getString("dstFs"))
        assertEquals("MOVE", byId.getValue(fresh.getString("id")).getString("mode"))
    }

    @Test
    fun anUnknownModeOrAMissingArgumentIsAnInvalidParamsError() {
        val badMode = call("save_sync_profile", JSONObject().put("name", "x").put("srcFs", "a:").put("dstFs", "b:").put("mode", "swap"))
            .getJSONObject("error")
        assertEquals(-32602, badMode.getInt("code"))
        assertTrue(badMode.getString("message").contains("Unknown mode: swap (expected copy/sync/move)"))
        val noDst = call("save_sync_profile", JSONObject().put("name", "x").put("srcFs", "a:").put("mode", "copy")).getJSONObject("error")
        assertTrue(noDst.getString("message").contains("Missing required argument: dstFs"))
        assertEquals(0, tool("list_sync_profiles", JSONObject()).getInt("count"))
    }

    private fun tool(name: String, args: JSONObject): JSONObject {
        val result = call(name, args).getJSONObject("result")
        assertEquals(false, result.getBoolean("isError"))
        return JSONObject(result.getJSONArray("content").getJSONObject(0).getString("text"))
    }

    private fun call(name: String, args: JSONObject) = rpc("tools/call", JSONObject().put("name", name).put("arguments", args))

    private fun rpc(method: String, params: JSONObject): JSONObject {
        val connection = URL("http://127.0.0.1:${server.port}/mcp").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        session?.let { connection.setRequestProperty("Mcp-Session-Id", it) }
        connection.outputStream.use {
            it.write(JSONObject().put("jsonrpc", "2.0").put("id", 1).put("method", method).put("params", params).toString().toByteArray())
        }
        connection.getHeaderField("Mcp-Session-Id")?.let { session = it }
        val stream = if (connection.responseCode >= 400) connection.errorStream else connection.inputStream
        return JSONObject(stream.use { it.readBytes().toString(Charsets.UTF_8) })
    }
}
