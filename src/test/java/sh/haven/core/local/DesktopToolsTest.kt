package sh.haven.core.local

import java.io.File
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sh.haven.app.HavenApp
import unnamed.DesktopEntry
import unnamed.DesktopStatus
import unnamed.DesktopToolHost
import unnamed.DesktopToolSuspendLambda
import unnamed.EventTracker
import unnamed.HavenAppComponent
import unnamed.RpcException
import unnamed.SessionInputHandler
import unnamed.inputHandlers

/**
 * The desktop tools (DesktopToolSuspendLambda) on the start graph's local sessions and event tracker:
 * a remote-desktop tab's pointer and clipboard, and a guest desktop described and stopped (the
 * busybox rootfs of ProotManagerTest, no X server in it).
 */
@RunWith(RobolectricTestRunner::class)
class DesktopToolsTest {
    private val component = (RuntimeEnvironment.getApplication() as HavenApp).generatedComponent() as HavenAppComponent
    private val sessions = component.localSessionManagerProvider.get() as LocalSessionManager
    private val events = component.eventTrackerProvider.get() as EventTracker
    private val host = DesktopToolHost(sessions, events)

    private fun call(mode: Int, args: JSONObject): JSONObject = runBlocking {
        suspendCoroutineUninterceptedOrReturn<Any?> { c -> DesktopToolSuspendLambda(host, null, mode.toByte()).invoke(args, c) }
    } as JSONObject

    @Test
    fun theOpenTabTakesThePointerAndClipboardAndARefusedClipboardPointsToTyping() {
        val moves = mutableListOf<String>()
        val clipboard = mutableListOf<String>()
        events.inputHandlers["vnc-1"] = SessionInputHandler("VNC", { x, y, b -> moves += "$x,$y,$b" }, null, null, null, null,
            { clipboard += it })

        val moved = call(2, JSONObject().put("x", 10).put("y", 20))
        val set = call(3, JSONObject().put("profileId", "vnc-1").put("text", "hello"))

        assertEquals(listOf("10,20,0"), moves)
        assertEquals("vnc-1", moved.getString("profileId"))
        assertEquals(listOf("hello"), clipboard)
        assertEquals(5, set.getInt("chars"))
        assertTrue(events.timestamps.containsKey("vnc-1"))
        events.inputHandlers["vnc-1"] = SessionInputHandler("SPICE", null, null, null, null, null, null)
        val refused = runCatching { call(3, JSONObject().put("text", "x")) }.exceptionOrNull() as RpcException
        assertEquals(-32602, refused.code)
        assertTrue(refused.message, refused.message!!.contains("type_desktop_text"))
        events.inputHandlers.remove("vnc-1")
    }

    @Test
    fun aDesktopThatFailedIsDescribedWithItsOutputAndStopped() {
        ProotManagerTest.busyboxProot()
        val desktops = sessions.getDesktopManager()
        desktops.prootManager.prootPath = File("stubs/bin/proot").absolutePath
        desktops.start(DesktopEntry.CUSTOM_X11)
        val deadline = System.currentTimeMillis() + 15_000
        while (desktops.desktops.value[DesktopEntry.CUSTOM_X11]?.state != DesktopStatus.ERROR && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
        }

        val desktop = call(1, JSONObject()).getJSONArray("desktops").getJSONObject(0)
        val stopped = call(0, JSONObject().put("deId", "custom_x11"))

        assertEquals("ERROR", desktop.getString("state"))
        assertTrue(desktop.getString("errorMessage"), desktop.getString("errorMessage").contains("Xvnc"))
        assertTrue(desktop.getString("compositorLog").contains("Xvnc"))
        assertTrue(desktop.getJSONArray("capturedOutput").length() > 0)
        assertEquals("XvncSession", desktop.getString("launchKind"))
        assertEquals("stopped", stopped.getString("status"))
        assertTrue(desktops.desktops.value.isEmpty())
        val unknown = runCatching { call(0, JSONObject().put("deId", "nope")) }.exceptionOrNull() as RpcException
        assertEquals("Unknown deId: nope", unknown.message)
    }
}
