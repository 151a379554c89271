package unnamed

import android.app.Activity
import android.graphics.BitmapFactory
import android.util.Base64
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.room.Room
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.concurrent.Executors
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Before
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import sh.haven.app.MainActivity

/** The app's own UI tools and standing policies (HavenUiToolHandler) through the MCP server on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HavenUiToolsTest {
    /** Compose's main dispatch, which Robolectric's reset between tests may have dropped, posted again. */
    @Before
    fun rearmComposeDispatcher() = DesktopPageTest.rearmFrames()

    private val context = RuntimeEnvironment.getApplication()
    private val database = Room.databaseBuilder(context, "ui-tools.db") { ConnectionLogTest.SchemaDatabase() }.build()
    private val consent = ConsentManager()
    private val injector = WindowTouchInjector(consent)
    private val policies = PolicyStore(PolicyDao(database))
    private val server = McpServer(consent, TelemetryClient(policies), null, null)
    private val caller = Executors.newSingleThreadExecutor()
    private var session: String? = null

    init {
        server.registry = JsonParser(emptySet(), context, injector, policies, consent)
        server.consentMode = ConsentMode.NEVER
        server.loopbackAutoTrust = true
        server.start()
        rpc("initialize", JSONObject().put("clientInfo", JSONObject().put("name", "agent")))
    }

    @After
    fun tearDown() {
        server.stop()
        caller.shutdownNow()
        database.close()
    }

    @Test
    fun dumpListsTheForegroundActivitysUi() {
        val tools = rpc("tools/list", JSONObject()).getJSONObject("result").getJSONArray("tools")
        val names = List(tools.length()) { tools.getJSONObject(it).getString("name") }
        assertEquals(listOf("capture_haven_ui", "dump_haven_ui", "tap_haven_ui", "swipe_haven_ui", "restart_app",
            "create_standing_policy", "list_standing_policies", "revoke_standing_policy", "get_pending_consent"), names)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The window manager marks a shown window visible on a device; Robolectric leaves it GONE.
        val root = activity.window.decorView.parent
        root.javaClass.getMethod("dispatchAppVisibility", Boolean::class.java).invoke(root, true)
        shadowOf(Looper.getMainLooper()).idle()
        injector.activityRef = WeakReference(activity)
        val dump = tool("dump_haven_ui", JSONObject())
        val nodes = dump.getJSONArray("nodes")
        val texts = List(nodes.length()) { nodes.getJSONObject(it).optString("text") }
        assertTrue(texts.toString(), "Connections" in texts)
        assertEquals(nodes.length(), dump.getInt("count"))
        assertEquals(activity.window.decorView.width, dump.getInt("width"))
    }

    @Test
    fun captureReturnsADecodableImageOfTheWindowsSize() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.window.decorView.parent
        root.javaClass.getMethod("dispatchAppVisibility", Boolean::class.java).invoke(root, true)
        shadowOf(Looper.getMainLooper()).idle()
        injector.activityRef = WeakReference(activity)
        val reply = rpc("tools/call", JSONObject().put("name", "capture_haven_ui").put("arguments", JSONObject().put("format", "png")))
        val content = reply.getJSONObject("result").getJSONArray("content")
        val size = JSONObject(content.getJSONObject(0).getString("text"))
        val image = content.getJSONObject(1)
        assertEquals("image", image.getString("type"))
        assertEquals("image/png", image.getString("mimeType"))
        val bytes = Base64.decode(image.getString("data"), Base64.DEFAULT)
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        assertEquals(activity.window.decorView.width, bitmap.width)
        assertEquals(activity.window.decorView.height, bitmap.height)
        assertEquals(bitmap.width, size.getInt("width"))
    }

    @Test
    fun aSwipeDragsTheViewUnderItsStartToItsEnd() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val touches = ArrayList<String>()
        val target = View(activity)
        target.setOnTouchListener { _, e -> touches.add("${e.action}@${e.x.toInt()},${e.y.toInt()}") }
        activity.setContentView(FrameLayout(activity).apply { addView(target, FrameLayout.LayoutParams(200, 200)) })
        shadowOf(Looper.getMainLooper()).idle()
        injector.activityRef = WeakReference(activity)
        val decor = IntArray(2).also { activity.window.decorView.getLocationOnScreen(it) }
        val at = IntArray(2).also { target.getLocationOnScreen(it) }
        val x = at[0] - decor[0] + 10
        val y = at[1] - decor[1] + 10
        val swipe = tool("swipe_haven_ui", JSONObject().put("fromX", x).put("fromY", y).put("toX", x + 40)
            .put("toY", y + 80).put("steps", 4).put("durationMs", 40))
        assertTrue(swipe.getBoolean("delivered"))
        assertEquals(listOf("0@10,10", "2@20,30", "2@30,50", "2@40,70", "2@50,90", "1@50,90"), touches)
    }

    @Test
    fun aCreatedStandingPolicyIsListedForItsClient() {
        val created = tool("create_standing_policy", JSONObject().put("description", "drive the UI")
            .put("toolNames", JSONArray().put("tap_haven_ui")).put("expiresInMinutes", 2))
        val listed = tool("list_standing_policies", JSONObject())
        assertEquals(1, listed.getInt("count"))
        val policy = listed.getJSONArray("policies").getJSONObject(0)
        assertEquals(created.getString("id"), policy.getString("id"))
        assertEquals("agent", policy.getString("clientHint"))
        assertEquals("tap_haven_ui", policy.getJSONArray("toolNames").getString(0))
        assertEquals(5, created.getInt("expiresInMinutes"))
        assertTrue(policy.getBoolean("active"))

        val refused = rpc("tools/call", JSONObject().put("name", "create_standing_policy").put("arguments",
            JSONObject().put("description", "x").put("toolNames", JSONArray().put("revoke_standing_policy"))))
        assertEquals(JsonRpcError.INVALID_PARAMS, refused.getJSONObject("error").getInt("code"))
        assertFalse(tool("get_pending_consent", JSONObject()).getBoolean("pending"))
    }

    private fun tool(name: String, args: JSONObject): JSONObject {
        val reply = rpc("tools/call", JSONObject().put("name", name).put("arguments", args))
        val result = reply.optJSONObject("result") ?: throw AssertionError(reply.toString())
        assertEquals(result.toString(), false, result.getBoolean("isError"))
        return JSONObject(result.getJSONArray("content").getJSONObject(0).getString("text"))
    }

    /** Posts [method] from another thread while this (main) thread keeps the main looper (and its clock) running. */
    private fun rpc(method: String, params: JSONObject): JSONObject {
        val reply = caller.submit<JSONObject> {
            val connection = URL("http://127.0.0.1:${server.port}/mcp").openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            session?.let { connection.setRequestProperty("Mcp-Session-Id", it) }
            connection.outputStream.use {
                it.write(JSONObject().put("jsonrpc", "2.0").put("id", 1).put("method", method).put("params", params)
                    .toString().toByteArray())
            }
            connection.getHeaderField("Mcp-Session-Id")?.let { session = it }
            JSONObject(connection.inputStream.use { it.readBytes().decodeToString() })
        }
        while (!reply.isDone) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5))
            Thread.sleep(5)
        }
        return reply.get()
    }
}
