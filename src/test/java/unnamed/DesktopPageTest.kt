package unnamed

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import java.util.concurrent.TimeUnit
import kotlin.coroutines.ContinuationInterceptor
import kotlin.streams.toList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import androidx.compose.ui.semantics.getAllSemanticsNodes
import kotlinx.coroutines.runBlocking
import sh.haven.app.MainActivity

/**
 * The main window's Desktop page shows VNC tabs opened on the test's Xvnc through the first commit's
 * session screen (RemoteDesktopScreen): a refused tab's status retries and closes, a session's Disconnect ends it, its Reconnect draws a restarted server's frame,
 * its Scale sizes the drawn frame, a tap on the canvas clicks on the server; the page's session list selects and closes tabs; the top bar's button turns to the Settings
 * page. (A tapped VNC profile's frame
 * drawn on the page: ConnectionKindsTest.)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DesktopPageTest {
    /**
     * A VNC tab whose connect is refused shows the session screen's error status; its Retry connects the
     * tab again (a new tab to the same port), its Close closes the tab.
     */
    @Test
    fun aRefusedTabsStatusRetriesAndCloses() {
        val port = java.net.ServerSocket(0).use { it.localPort }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        rearmFrames()
        ShadowLooper.idleMainLooper()
        find(root(activity)) { SemanticsActions.OnClick in it.config && texts(it) == listOf("Desktop") }!!
            .config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        val model = ViewModelProvider(activity)[DesktopViewModel::class.java]
        model.connectVnc(port, "127.0.0.1", null, displayName = "BPP_24_TRUE")
        val failed = waitForTexts(activity) { "Retry" in it && "Close" in it }
        val first = model.tabs.value.single().id
        clickable(root(activity), "Retry")!!.config[SemanticsActions.OnClick].action!!.invoke()
        var second: String? = null
        for (i in 0 until 500) {
            second = model.tabs.value.singleOrNull()?.id?.takeIf { it != first }
            if (second != null) break
            Thread.sleep(10)
        }
        val again = waitForTexts(activity) { "Retry" in it && "Close" in it }
        val retried = model.tabs.value.single() as VncTab
        clickable(root(activity), "Close")!!.config[SemanticsActions.OnClick].action!!.invoke()
        val left = model.tabs.value.size
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertTrue(failed.toString(), "VNC" in failed)
        assertNotNull(second)
        assertEquals(port, retried.originalPort)
        assertTrue(again.toString(), "Close" in again)
        assertEquals(0, left)
    }

    /**
     * The session canvas's pointer reaches the VNC server as the first commit's desktop screen means it: a tap
     * on the canvas (touchscreen mode) is a click of button 1, a drag moves the pointer without a click (the
     * server's root window events, read by xev on its display).
     */
    @Test
    fun aTapOnTheSessionCanvasClicksOnTheServerAndADragMovesItsPointer() {
        val server = DesktopViewModelTest()
        server.startXvnc()
        val xev = ProcessBuilder("xev", "-display", displayOf(server.port), "-root", "-event", "mouse")
            .redirectErrorStream(true).start()
        val events = java.util.concurrent.LinkedBlockingQueue<String>()
        val reader = Thread { xev.inputStream.bufferedReader().forEachLine { events.add(it) } }.apply { isDaemon = true; start() }
        try {
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            val activity = controller.get()
            rearmFrames()
            ShadowLooper.idleMainLooper()
            find(root(activity)) { SemanticsActions.OnClick in it.config && texts(it) == listOf("Desktop") }!!
                .config[SemanticsActions.OnClick].action!!.invoke()
            ShadowLooper.idleMainLooper()
            val model = ViewModelProvider(activity)[DesktopViewModel::class.java]
            model.connectVnc(server.port, "127.0.0.1", null, displayName = "BPP_24_TRUE")
            for (i in 0 until 1000) {
                if (i % 50 == 0) rearmFrames()
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
                val tab = model.tabs.value.singleOrNull()
                if (tab != null && tab.connected.value && tab.frame.value != null && i % 10 == 0) break
                Thread.sleep(20)
            }
            rearmFrames()
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            val view = activity.window.decorView
            val x = view.width / 2f
            val y = view.height / 2f
            events.clear()
            touch(view, listOf(x to y))
            val tap = awaitEvents(events) { it.contains("ButtonRelease") }
            touch(view, listOf(x to y, x + 40f to y + 30f, x + 80f to y + 60f, x + 120f to y + 90f))
            val drag = awaitEvents(events) { it.contains("MotionNotify") }
            model.tabs.value.forEach { model.closeTab(it.id) }
            controller.pause().stop().destroy()
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            assertTrue(tap, tap.contains("ButtonPress") && tap.contains("button 1,"))
            assertTrue(drag, drag.contains("MotionNotify"))
            assertFalse(drag, drag.contains("ButtonPress"))
        } finally {
            xev.destroy()
            xev.waitFor()
            reader.join(1000)
            server.stop()
        }
    }

    /** One finger down at the first point, moved through the others, lifted at the last. */
    private fun touch(view: android.view.View, points: List<Pair<Float, Float>>) {
        val time = android.os.SystemClock.uptimeMillis()
        val (x0, y0) = points.first()
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x0, y0, 0))
        points.drop(1).forEachIndexed { i, (x, y) ->
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 20L * (i + 1), android.view.MotionEvent.ACTION_MOVE, x, y, 0))
        }
        val (x1, y1) = points.last()
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 20L * points.size, android.view.MotionEvent.ACTION_UP, x1, y1, 0))
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
    }

    /** The server's events (xev's lines) read until [done] holds for them, frames running meanwhile; they are taken. */
    private fun awaitEvents(events: java.util.concurrent.BlockingQueue<String>, done: (String) -> Boolean): String {
        val seen = StringBuilder()
        for (i in 0 until 500) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            val line = events.poll(20, TimeUnit.MILLISECONDS) ?: continue
            seen.append(line).append('\n')
            if (done(seen.toString())) {
                // The event's following lines (its button) come with it.
                while (true) seen.append(events.poll(200, TimeUnit.MILLISECONDS) ?: break).append('\n')
                break
            }
        }
        return seen.toString()
    }

    /** The display of the Xvnc listening on [port] (read from its command line). */
    private fun displayOf(port: Int): String {
        val args = ProcessHandle.allProcesses().toList().mapNotNull { it.info().arguments().orElse(null) }
            .first { it.contains("-rfbport") && it[it.indexOf("-rfbport") + 1] == port.toString() }
        return args.first { it.startsWith(":") }
    }

    /** With two tabs open the page shows the first commit's list of sessions: a tap selects a tab, Close closes one. */
    @Test
    fun theSessionListSelectsAndClosesTabs() = onDesktopPage { activity, model, server ->
        model.connectVnc(server.port, "127.0.0.1", null, profileId = "first", displayName = "BPP_24_TRUE")
        // One at a time, as a user opens them: each connect appends to the list it read.
        for (i in 0 until 500) if (model.tabs.value.isEmpty()) Thread.sleep(10)
        model.connectVnc(server.port, "127.0.0.1", null, profileId = "second", displayName = "BPP_24_TRUE")
        val shown = waitForTexts(activity) { texts -> texts.count { it == "Close" } == 2 }
        val tabs = mutableListOf<SemanticsNode>()
        collect(root(activity), tabs) { SemanticsActions.OnClick in it.config && texts(it).size == 2 && "Close" in texts(it) }
        tabs.first().config[SemanticsActions.OnClick].action!!.invoke()
        for (i in 0 until 100) {
            if (model.selectedTabIndex.value == 0) break
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        }
        val selected = model.selectedTabIndex.value
        find(tabs.last()) { SemanticsActions.OnClick in it.config && texts(it) == listOf("Close") }!!
            .config[SemanticsActions.OnClick].action!!.invoke()
        val after = waitForTexts(activity) { texts -> "Close" !in texts }
        assertEquals(2, shown.count { it == "Close" })
        assertEquals(0, selected)
        assertEquals(1, model.tabs.value.size)
        assertFalse("Close" in after)
    }

    /**
     * A session's rotate button (the first commit's rotate slot, MainActionRunner kind 8) steps the window's orientation
     * from unspecified to landscape, and its label (DisplayModes.fromValue of that orientation) follows.
     */
    @Test
    fun theRotateButtonTurnsTheWindowToLandscapeAndSaysSo() = onDesktopPage { activity, model, server ->
        model.connectVnc(server.port, "127.0.0.1", null, displayName = "BPP_24_TRUE")
        fun button(label: String) = find(root(activity)) { node ->
            SemanticsActions.OnClick in node.config && find(node) { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(label) } != null
        }
        waitForTexts(activity) { button("Rotation: auto") != null }
        button("Rotation: auto")!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitForTexts(activity) { button("Rotation: landscape") != null }
        assertNotNull(button("Rotation: landscape"))
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
    }

    /** A session's Disconnect (the first commit's disconnectSlot, ItemAction kind 0) ends its tab, and none connects again. */
    @Test
    fun aSessionsDisconnectEndsItAndItStaysEnded() = onDesktopPage { activity, model, server ->
        model.connectVnc(server.port, "127.0.0.1", null, displayName = "BPP_24_TRUE")
        fun button() = find(root(activity)) { node ->
            SemanticsActions.OnClick in node.config && find(node) { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Disconnect") } != null
        }
        waitForTexts(activity) { model.tabs.value.singleOrNull()?.connected?.value == true && button() != null }
        button()!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitForTexts(activity) { model.tabs.value.isEmpty() }
        // A reconnect would open a new tab on the port at once.
        val seen = (0 until 50).map { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); Thread.sleep(10); model.tabs.value.size }
        assertEquals(List(50) { 0 }, seen)
    }

    /** A session's Reconnect (the first commit's reconnectSlot, ItemAction kind 1) after its server restarts draws the new server's frame. */
    @Test
    fun aSessionsReconnectShowsTheRestartedServersFrame() = onDesktopPage { activity, model, server ->
        model.connectVnc(server.port, "127.0.0.1", null, displayName = "BPP_24_TRUE")
        waitForTexts(activity) { model.tabs.value.singleOrNull()?.connected?.value == true && "Reconnect" in it }
        server.stop()
        server.startXvnc(at = server.port)
        paintRoot(server.port, "red")
        clickable(root(activity), "Reconnect")!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitForTexts(activity) { redPixels(activity) > 0 }
        assertTrue(redPixels(activity) > 0)
    }

    /** The scale set in the session's Scale dialog (touchpad mode's Scale: 1.5, OK) draws the frame larger. */
    @Test
    fun theScaleSetInTheDialogChangesTheDrawnFramesSize() = onDesktopPage { activity, model, server ->
        paintRoot(server.port, "red")
        runBlocking { model.settings.persistText("desktopInputMode", "TOUCHPAD") }
        model.connectVnc(server.port, "127.0.0.1", null, displayName = "BPP_24_TRUE")
        fun button() = find(root(activity)) { node ->
            SemanticsActions.OnClick in node.config && find(node) { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Scale") } != null
        }
        waitForTexts(activity) { redPixels(activity) > 0 && button() != null }
        val before = redPixels(activity)
        button()!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        val dialog = MacroPresetContentTest.root(ShadowDialog.getLatestDialog().window!!.decorView).semanticsOwner
        dialog.getAllSemanticsNodes(true).first { SemanticsActions.SetProgress in it.config }
            .config[SemanticsActions.SetProgress].action!!.invoke(1.5f)
        ShadowLooper.idleMainLooper()
        dialog.getAllSemanticsNodes(true).first { SemanticsActions.OnClick in it.config && "OK" in texts(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        var after = before
        waitForTexts(activity) { after = redPixels(activity); after != before }
        assertTrue("$before -> $after", after > before)
    }

    /** How many of the window's pixels are red (the frame of an Xvnc painted red). */
    private fun redPixels(activity: Activity): Int {
        val view = activity.window.decorView
        val shot = android.graphics.Bitmap.createBitmap(view.width, view.height, android.graphics.Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(shot))
        val pixels = IntArray(shot.width * shot.height)
        shot.getPixels(pixels, 0, shot.width, 0, 0, shot.width, shot.height)
        return pixels.count { it == android.graphics.Color.RED }
    }

    /** MainActivity on its Desktop page beside an Xvnc server; the page's tabs close and the server stops afterwards. */
    private fun onDesktopPage(block: (MainActivity, DesktopViewModel, DesktopViewModelTest) -> Unit) {
        val server = DesktopViewModelTest()
        server.startXvnc()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val model = ViewModelProvider(activity)[DesktopViewModel::class.java]
        try {
            rearmFrames()
            ShadowLooper.idleMainLooper()
            find(root(activity)) { SemanticsActions.OnClick in it.config && texts(it) == listOf("Desktop") }!!
                .config[SemanticsActions.OnClick].action!!.invoke()
            ShadowLooper.idleMainLooper()
            block(activity, model, server)
        } finally {
            model.tabs.value.forEach { model.closeTab(it.id) }
            controller.pause().stop().destroy()
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            server.stop()
        }
    }

    /**
     * The desktop screen's top-bar button sets the pager's holder the Connections top bar's Settings sets (the first
     * commit's ToggleAction5 kinds 14 and 18): the Settings page is shown.
     */
    @Test
    fun theTopBarsButtonTurnsToTheSettingsPage() {
        rearmFrames()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        try {
            ShadowLooper.idleMainLooper()
            find(root(activity)) { SemanticsActions.OnClick in it.config && texts(it) == listOf("Desktop") }!!
                .config[SemanticsActions.OnClick].action!!.invoke()
            fun button() = find(root(activity)) { node ->
                SemanticsActions.OnClick in node.config && find(node) { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Back") } != null
            }
            waitForTexts(activity) { button() != null }
            button()!!.config[SemanticsActions.OnClick].action!!.invoke()
            val shown = waitForTexts(activity) { "MCP agent endpoint" in it }
            assertEquals(ScreenRoute.Settings, ViewModelProvider(activity)[ConnectionsViewModel2::class.java].selectedScreen.value)
            assertTrue(shown.toString(), "MCP agent endpoint" in shown)
        } finally {
            controller.pause().stop().destroy()
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    companion object {
        /** Paints the root window of the Xvnc listening on [port] (its display read from its command line). */
        @JvmStatic
        fun paintRoot(port: Int, colour: String) {
            val args = ProcessHandle.allProcesses().toList().mapNotNull { it.info().arguments().orElse(null) }
                .first { it.contains("-rfbport") && it[it.indexOf("-rfbport") + 1] == port.toString() }
            val display = args.first { it.startsWith(":") }
            val setroot = ProcessBuilder("xsetroot", "-display", display, "-solid", colour).redirectErrorStream(true).start()
            setroot.inputStream.readBytes()
            assertEquals(0, setroot.waitFor())
        }

        /**
         * Posts Compose's frame dispatch again: an earlier test that ended with a frame asked for leaves
         * the shared dispatcher waiting on a frame callback that Robolectric's reset dropped.
         */
        @JvmStatic
        fun rearmFrames() {
            val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
            val callback = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback")
                .apply { isAccessible = true }.get(dispatcher)
            dispatcher.choreographer.postFrameCallback(callback as Choreographer.FrameCallback)
            Handler(Looper.getMainLooper()).post(callback as Runnable)
        }

        /**
         * The window's semantics, measured and laid out first: a lazy list composes new rows only in a
         * layout pass, which Robolectric's frames don't always run.
         */
        @JvmStatic
        fun root(activity: Activity): SemanticsNode =
            MacroPresetContentTest.root(activity.window.decorView).apply { measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode

        @JvmStatic
        fun texts(node: SemanticsNode): List<String> =
            (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }

        @JvmStatic
        fun clickable(node: SemanticsNode, text: String): SemanticsNode? =
            node.children.firstNotNullOfOrNull { clickable(it, text) }
                ?: node.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null && text in texts(it) }

        /** The window's texts once [done] holds for them (frames run meanwhile). */
        @JvmStatic
        fun waitForTexts(activity: Activity, done: (List<String>) -> Boolean): List<String> {
            var shown = emptyList<String>()
            for (i in 0 until 1000) {
                if (i % 50 == 0) rearmFrames()
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
                shown = texts(root(activity))
                if (done(shown)) break
                Thread.sleep(10)
            }
            return shown
        }
    }

    private fun collect(node: SemanticsNode, into: MutableList<SemanticsNode>, test: (SemanticsNode) -> Boolean) {
        if (test(node)) into.add(node) else node.children.forEach { collect(it, into, test) }
    }

    private fun find(node: SemanticsNode, test: (SemanticsNode) -> Boolean): SemanticsNode? =
        node.children.firstNotNullOfOrNull { find(it, test) } ?: node.takeIf(test)
}
