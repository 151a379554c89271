package unnamed

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * DrawRemoteBitmap's controls as it builds them: the inline row (ScreenContent, which is
 * DeviceSettingsContent) and the floating panel (OverlayContent, which is CredentialSettingsScreen),
 * over the frame's cursor painter (BitmapPainters.rememberPainter) and the canvas's zoom.
 */
@RunWith(RobolectricTestRunner::class)
class DesktopControlsPanelTest {
    private val calls = mutableListOf<String>()

    private fun action(name: String) = object : ValueProducer {
        override fun invoke(): Any { calls.add(name); return Unit }
    }

    private val ignore = ResultCallback3 { Unit }

    @Suppress("UNCHECKED_CAST")
    private fun flag(value: Boolean): MutableState<Any?> = MutableStates.mutableStateOf<Any?>(value)

    private fun find(node: SemanticsNode, test: (SemanticsNode) -> Boolean): SemanticsNode? =
        node.takeIf(test) ?: node.children.firstNotNullOfOrNull { find(it, test) }

    private fun described(activity: Activity, text: String): SemanticsNode? =
        find(DesktopPageTest.root(activity)) { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true }

    private fun tap(activity: Activity, text: String) {
        var node = described(activity, text)
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    private fun settle() {
        DesktopPageTest.rearmFrames()
        ShadowLooper.idleMainLooper()
    }

    private class Parts {
        val frame: Bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        val cursor = CursorOverlay(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }, 0, 0)
        val zoom = GestureOutputs(Pair2(0, 0)).apply { scale.value = 2f }
        var painter: BitmapPainterState? = null

        fun painter(composer: Composer): BitmapPainterState =
            BitmapPainters.rememberPainter(frame, null, cursor, 3, 3, true, false, false, "", composer, 0, 0).also { painter = it }
    }

    @Test
    fun theRowsButtonsRunTheirActionsAndTheCursorToggleShowsOnlyForASentCursor() {
        val parts = Parts()
        val option = flag(false)
        val keyboard = flag(false)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setContent {
            val painter = parts.painter(currentComposer)
            ScreenContent(action("disconnect"), action("keyboard"), action("paste"), action("mode"), "TOUCHPAD", ignore, ignore,
                true, flag(false), option, painter, parts.zoom, action("fullscreen"), keyboard, DisplayMode.SHOW, "Toolbar shown",
                flag(false)).invoke(currentComposer, 0)
        }
        settle()
        for ((label, call) in listOf("Disconnect" to "disconnect", "Show keyboard" to "keyboard", "Paste" to "paste",
                "Toolbar shown" to "mode", "Fullscreen" to "fullscreen")) {
            tap(activity, label)
            assertEquals(call, calls.last())
        }
        // Outside touchscreen mode the labelled toggle flips its flag.
        tap(activity, "Option off")
        assertEquals(true, option.value)
        assertTrue(described(activity, "Option on") != null)
        // The remote side sent a cursor: the toggle paints it into the frame.
        assertFalse(parts.painter!!.isReady)
        tap(activity, "Cursor")
        assertTrue(parts.painter!!.isEnabled)
        assertTrue(parts.painter!!.isReady)
        assertEquals(Color.RED, parts.frame.getPixel(3, 3))
        // The zoomed frame offers a reset, which goes away once used.
        tap(activity, "Reset zoom")
        assertEquals(1f, parts.zoom.scale.value)
        assertNull(described(activity, "Reset zoom"))
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun thePanelsButtonsCloseItFirstAndANoCursorFrameHasNoCursorToggle() {
        val parts = Parts()
        val overlay = flag(true)
        val touchscreenOnly = flag(false)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setContent {
            val painter = BitmapPainters.rememberPainter(parts.frame, null, null, 3, 3, true, false, false, "", currentComposer, 0, 0)
            OverlayContent(action("disconnect"), action("keyboard"), action("paste"), action("mode"), "TOUCHSCREEN", ignore, ignore,
                true, touchscreenOnly, flag(false), painter, parts.zoom, action("fullscreen"), overlay, flag(true), DisplayMode.AUTO,
                "Toolbar auto", flag(false)).invoke(currentComposer, 0)
        }
        settle()
        tap(activity, "Disconnect")
        assertEquals(listOf("disconnect"), calls)
        assertEquals(false, overlay.value)
        overlay.value = true
        tap(activity, "Fullscreen")
        assertEquals(false, overlay.value)
        tap(activity, "Hide keyboard")
        assertEquals("keyboard", calls.last())
        // Touchscreen mode shows the touchscreen-only toggle instead of the labelled one.
        assertNull(described(activity, "Option off"))
        assertNull(described(activity, "Cursor"))
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
    }
}
