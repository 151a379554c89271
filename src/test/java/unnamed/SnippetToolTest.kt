package unnamed

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The toolbar snippet tool (ToolCallCoroutine variant 5 on start binding 96's workspace provider) through the MCP server on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class SnippetToolTest {
    private val context = RuntimeEnvironment.getApplication()
    private val database = Room.databaseBuilder(context, "snippet-tool.db") { ConnectionLogTest.SchemaDatabase() }.build()
    private val settings = AppSettingsStore(context, PreferenceDataStoreFactory.create(
        scope = CoroutineScope(Dispatchers.IO + Job())) { File(context.filesDir, "datastore/snippet-tool.preferences_pb") })
    private val server = McpServer(ConsentManager(), TelemetryClient(PolicyStore(PolicyDao(database))), null, null)
    private var session: String? = null

    @Before
    fun setUp() {
        val profiles = ProfileRepository2(ConnectionProfileDao(database), DispatcherHolder(database),
            ItemLocalizer(PrimaryLabelSource(database), SecondaryLabelSource(database), context), context)
        val liveClients = LiveClientRegistry(HostKeyPrompter(HostKeyStore(database)),
            ConnectionLogRepository(ConnectionLogDatabase(database), settings), EventBus())
        val paths = PathRepository(ProfileRepository(database))
        val launcher = PathChecker(paths, profiles, UiBus(), liveClients, ProfileResolver(liveClients, profiles, settings))
        server.registry = JsonParser(setOf<McpToolProvider>(JsonHandler(paths, launcher, settings, 4)), context)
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
    fun aSnippetIsPlacedOnARowMovedToTheLibraryAndDeleted() {
        val added = tool(JSONObject().put("label", " deploy ").put("send", "make deploy\n").put("placement", "Bottom"))
        assertEquals("added", added.getString("action"))
        assertEquals("row2", added.getString("placement"))
        val row2 = runBlocking { settings.snippetLayoutFlow.first() }.secondRow()
        assertEquals(ComposeContent("deploy", "make deploy\n"), row2.last())
        assertEquals(KeyItem.ROW2_KEYS.size + 1, row2.size)

        // Without "send" an update keeps the text; the label leaves the row for the library.
        val moved = tool(JSONObject().put("label", "deploy"))
        assertEquals("updated", moved.getString("action"))
        assertEquals("library", moved.getString("placement"))
        assertEquals("make deploy\n", moved.getJSONObject("snippets").getJSONArray("library").getJSONObject(0).getString("send"))
        assertEquals(0, moved.getJSONObject("snippets").getJSONArray("row2").length())
        assertEquals(listOf(ComposeContent("deploy", "make deploy\n")), runBlocking { settings.snippetLibraryFlow.first() })

        val deleted = tool(JSONObject().put("label", "deploy").put("delete", true))
        assertEquals("deleted", deleted.getString("action"))
        assertTrue(runBlocking { settings.snippetLibraryFlow.first() }.isEmpty())
        assertEquals(KeyItem.ROW2_KEYS.size, runBlocking { settings.snippetLayoutFlow.first() }.secondRow().size)
    }

    @Test
    fun aNewSnippetNeedsItsTextAndADeleteAKnownLabel() {
        val noText = call(JSONObject().put("label", "new")).getJSONObject("error")
        assertTrue(noText.getString("message").contains("send required for new snippet \"new\""))
        val unknown = call(JSONObject().put("label", "gone").put("delete", true)).getJSONObject("error")
        assertTrue(unknown.getString("message").contains("No snippet with label \"gone\""))
        val blank = call(JSONObject().put("label", "  ").put("send", "x")).getJSONObject("error")
        assertTrue(blank.getString("message").contains("label required"))
        assertTrue(runBlocking { settings.snippetLibraryFlow.first() }.isEmpty())
    }

    private fun tool(args: JSONObject): JSONObject {
        val result = call(args).getJSONObject("result")
        assertEquals(false, result.getBoolean("isError"))
        return JSONObject(result.getJSONArray("content").getJSONObject(0).getString("text"))
    }

    private fun call(args: JSONObject) =
        rpc("tools/call", JSONObject().put("name", JsonHandler.SNIPPET_TOOL).put("arguments", args))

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
