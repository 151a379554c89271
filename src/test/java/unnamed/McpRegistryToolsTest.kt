package unnamed

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowActivityManager

/** The start graph's tool registry (binding 16) runs its own tools through ToolCallHandler. */
@RunWith(RobolectricTestRunner::class)
class McpRegistryToolsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val registry = ((app as HavenBaseApplication).generatedComponent() as HavenAppComponent)
        .jsonParserProvider.get() as JsonParser

    private fun call(name: String, args: JSONObject): JSONObject =
        JSONObject(runBlocking { registry.callTool(name, args) }.content)

    private fun rpcError(name: String, args: JSONObject): RpcException {
        try {
            call(name, args)
        } catch (e: RpcException) {
            return e
        }
        fail("$name answered without an error")
        throw AssertionError()
    }

    @Test
    fun convertMediaRunsFfmpegIntoTheCache() {
        val libs = Files.createTempDirectory("native").toFile()
        Files.createSymbolicLink(File(libs, "libffmpeg.so").toPath(), File("/usr/bin/ffmpeg").toPath())
        Files.createSymbolicLink(File(libs, "libffprobe.so").toPath(), File("/usr/bin/ffprobe").toPath())
        app.applicationInfo.nativeLibraryDir = libs.path
        val source = File(libs, "tone.wav")
        assertEquals(0, ProcessBuilder("/usr/bin/ffmpeg", "-v", "quiet", "-f", "lavfi", "-i", "sine=d=1",
            source.path).start().waitFor())

        val out = call("convert_media", JSONObject().put("sourceUrl", source.path).put("container", "mka")
            .put("outputName", "clip"))
        assertEquals(File(File(app.cacheDir, "agent-convert"), "clip.mka").absolutePath, out.getString("outputPath"))
        assertTrue(out.getLong("sizeBytes") > 0)
        assertEquals("copy", out.getString("audioEncoder"))

        val escape = rpcError("convert_media", JSONObject().put("sourceUrl", source.path).put("container", "mka")
            .put("outputName", "../x"))
        assertEquals(-32602, escape.code)
        val failed = rpcError("convert_media", JSONObject().put("sourceUrl", File(libs, "none.wav").path)
            .put("container", "mka"))
        assertEquals(-32603, failed.code)
        assertTrue(failed.message!!.startsWith("ffmpeg exit "))
    }

    @Test
    fun readLogcatChecksItsArgumentsAndNeedsShizuku() {
        assertEquals("lines must be >= 1", rpcError("read_logcat", JSONObject().put("lines", 0)).message)
        assertEquals(-32602, rpcError("read_logcat", JSONObject().put("filter", "*:E; rm x")).code)
        assertEquals("Invalid packageName: 'com.ex-app'",
            rpcError("read_logcat", JSONObject().put("packageName", "com.ex-app")).message)
        val noShizuku = rpcError("read_logcat", JSONObject().put("lines", 10))
        assertEquals(-32603, noShizuku.code)
        assertTrue(noShizuku.message!!.contains("Shizuku"))
    }

    @Test
    fun installFromUrlDownloadsInTheBackgroundAndHandsTheApkToTheInstaller() {
        assertEquals("Only http(s) URLs are supported (got ftp)",
            rpcError("install_apk_from_url", JSONObject().put("url", "ftp://127.0.0.1/a.apk")).message)

        val body = ByteArray(300_000) { it.toByte() }
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/app.apk") { ex ->
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val url = "http://127.0.0.1:${server.address.port}/app.apk"
            val reply = call("install_apk_from_url", JSONObject().put("url", url))
            assertTrue(reply.getBoolean("pending"))
            assertFalse(reply.getBoolean("installed"))
            assertFalse(reply.getBoolean("shizukuReady"))
            val deadline = System.currentTimeMillis() + 10_000
            while (registry.lastInstall == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
            val outcome = registry.lastInstall
            assertNotNull(outcome)
            assertTrue(outcome.toString(), outcome!!.getBoolean("ok"))
            assertTrue(outcome.getBoolean("pending"))
            assertEquals(null, registry.activeInstall)
            val prompt = Shadows.shadowOf(app).nextStartedActivity
            assertEquals("application/vnd.android.package-archive", prompt.type)
            assertEquals(body.size.toLong(), File(File(app.cacheDir, "agent-install"), "download.apk").length())
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun getAppInfoReportsTheShippedLibrariesAndTheLastInstall() {
        val libs = Files.createTempDirectory("native").toFile()
        for (name in listOf("libffmpeg.so", "libffprobe.so", "libavcodec.so", "libvmlinux.so")) File(libs, name).writeText("")
        app.applicationInfo.nativeLibraryDir = libs.path
        registry.lastInstall = JSONObject().put("ok", false).put("error", "HTTP 404")

        val info = call("get_app_info", JSONObject())
        val capabilities = info.getJSONArray("capabilities").let { a -> List(a.length()) { a.getString(it) } }
        assertTrue(capabilities.toString(), "ffmpeg" in capabilities && "ssh" in capabilities)
        assertFalse("uml" in capabilities || "spice" in capabilities || "rdp" in capabilities)
        assertEquals("HTTP 404", info.getJSONObject("lastInstall").getString("error"))
        assertFalse(info.has("activeInstall"))
        val carriers = info.getJSONObject("mcpCarriers")
        assertTrue(carriers.isNull("wireguardCollision"))
        assertFalse(carriers.getJSONObject("near").getBoolean("active"))
    }

    @Test
    fun processExitsComeNewestFirstWithTheirImportance() {
        val manager = Shadows.shadowOf(app.getSystemService(ActivityManager::class.java))
        for ((time, reason, importance) in listOf(Triple(1000L, ApplicationExitInfo.REASON_CRASH, 100),
            Triple(2000L, ApplicationExitInfo.REASON_ANR, 400), Triple(3000L, ApplicationExitInfo.REASON_CRASH_NATIVE, 100))) {
            manager.addApplicationExitInfo(ShadowActivityManager.ApplicationExitInfoBuilder.newBuilder()
                .setProcessName(app.packageName).setTimestamp(time).setReason(reason).setImportance(importance).build())
        }
        val report = call("get_process_exits", JSONObject())
        assertEquals(2, report.getInt("count"))
        val exits = report.getJSONArray("exits")
        assertEquals("ANR", exits.getJSONObject(0).getString("kind"))
        assertFalse(exits.getJSONObject(0).getBoolean("tookActiveWork"))
        assertEquals(1000L, exits.getJSONObject(1).getLong("timestampMs"))
        assertTrue(exits.getJSONObject(1).getBoolean("tookActiveWork"))
    }
}
