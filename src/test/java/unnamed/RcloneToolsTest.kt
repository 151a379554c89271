package unnamed

import androidx.room.Room
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Files
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rclone and sync-profile MCP tools (start bindings 34, 36) through the MCP server on 127.0.0.1, over Debian's `rclone rcd`. */
@RunWith(RobolectricTestRunner::class)
class RcloneToolsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val database = Room.databaseBuilder(context, "rclone-tools.db") { ConnectionLogTest.SchemaDatabase() }.build()
    private val dirs = Files.createTempDirectory("rclone-tools").toFile()
    private val rclone = FileSystemFactory(context)
    private val server = McpServer(ConsentManager(), TelemetryClient(PolicyStore(PolicyDao(database))), null, null)
    private var session: String? = null

    @Before
    fun setUp() {
        File(dirs, "left").mkdirs()
        File(dirs, "right").mkdirs()
        rclone.configFile.parentFile!!.mkdirs()
        rclone.configFile.writeText(
            "[left]\ntype = alias\nremote = ${File(dirs, "left")}\n\n[right]\ntype = alias\nremote = ${File(dirs, "right")}\n")
        val profiles = ProfileRepository2(ConnectionProfileDao(database), DispatcherHolder(database),
            ItemLocalizer(PrimaryLabelSource(database), SecondaryLabelSource(database), context), context)
        server.registry = JsonParser(setOf<McpToolProvider>(
            SerialBridgeManager(rclone, KeyStoreRepository(KnownHostDao(database)), profiles, SessionGroup(emptySet<Any>(), emptySet<Any>()))), context)
        server.consentMode = ConsentMode.NEVER
        server.loopbackAutoTrust = true
        server.start()
        rpc("initialize", JSONObject().put("clientInfo", JSONObject().put("name", "agent")))
    }

    @After
    fun tearDown() {
        server.stop()
        rclone.shutdown()
        database.close()
        dirs.deleteRecursively()
    }

    @Test
    fun listRemotesGivesTheConfiguredRemotes() {
        val listed = tool("list_rclone_remotes")
        assertEquals(2, listed.getInt("count"))
        val remotes = listed.getJSONArray("remotes")
        assertEquals(listOf("left", "right"), List(remotes.length()) { remotes.getString(it) }.sorted())
    }

    @Test
    fun statsCountACopyUntilReset() {
        tool("reset_rclone_stats")
        File(dirs, "left/note.txt").writeText("carried by rclone")
        rclone.rpc("operations/copyfile", JSONObject().put("srcFs", "left:").put("srcRemote", "note.txt")
            .put("dstFs", "right:").put("dstRemote", "note.txt"))

        val stats = tool("get_rclone_stats")
        assertEquals(17L, stats.getLong("bytes"))
        assertEquals(1, stats.getInt("transfers"))
        assertTrue(tool("reset_rclone_stats").getBoolean("reset"))
        assertEquals(0L, tool("get_rclone_stats").getLong("bytes"))
    }

    @Test
    fun syncProfilesToolListsTheSavedProfiles() {
        database.openHelper.writableDatabase.execSQL("INSERT INTO sync_profiles VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any?>("s-1", "Photos", "left:", "right:", "COPY", "*.jpg", "", null, "10M", null, 5L, null))

        val listed = tool("list_sync_profiles")
        assertEquals(1, listed.getInt("count"))
        val profile = listed.getJSONArray("profiles").getJSONObject(0)
        assertEquals("Photos", profile.getString("name"))
        assertEquals("right:", profile.getString("dstFs"))
        assertEquals("10M", profile.getString("maxSize"))
        assertTrue(profile.isNull("minSize"))
    }

    private fun tool(name: String): JSONObject {
        val result = rpc("tools/call", JSONObject().put("name", name).put("arguments", JSONObject())).getJSONObject("result")
        assertEquals(false, result.getBoolean("isError"))
        return JSONObject(result.getJSONArray("content").getJSONObject(0).getString("text"))
    }

    private fun rpc(method: String, params: JSONObject): JSONObject {
        val connection = URL("http://127.0.0.1:${server.port}/mcp").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        session?.let { connection.setRequestProperty("Mcp-Session-Id", it) }
        connection.outputStream.use {
            it.write(JSONObject().put("jsonrpc", "2.0").put("id", 1).put("method", method).put("params", params).toString().toByteArray())
        }
        connection.getHeaderField("Mcp-Session-Id")?.let { session = it }
        return JSONObject(connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) })
    }
}
