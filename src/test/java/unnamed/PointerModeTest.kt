package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The desktop controls' pointer-mode switch (ConnectionStatusKt.ShowPointerMode): a tap moves the
 * mode on (touchpad to touchscreen where the session offers one, touchscreen to direct input), and in
 * touchpad mode the scale button opens the scale dialog.
 */
@RunWith(RobolectricTestRunner::class)
class PointerModeTest {
    private fun find(node: SemanticsNode, test: (SemanticsNode) -> Boolean): SemanticsNode? =
        node.takeIf(test) ?: node.children.firstNotNullOfOrNull { find(it, test) }

    private fun tapSwitch(mode: String, touchscreen: Boolean): Pair<List<Any?>, Int> {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        val modes = mutableListOf<Any?>()
        var scaleDialogs = 0
        val setMode = ResultCallback3 { modes.add(it); Unit }
        val setScale = ResultCallback3 { Unit }
        val openScale = object : ValueProducer { override fun invoke(): Any { scaleDialogs++; return Unit } }
        activity.setContent {
            ConnectionStatusKt.ShowPointerMode(mode, setMode, setScale, openScale, false, touchscreen, currentComposer, 0, 0)
        }
        DesktopPageTest.rearmFrames()
        ShadowLooper.idleMainLooper()
        val root = DesktopPageTest.root(activity)
        find(root) { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            ?.config?.get(SemanticsActions.OnClick)?.action?.invoke()
        find(root) { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Scale") == true }
            ?.let { find(it) { n -> n.config.getOrNull(SemanticsActions.OnClick) != null } ?: it.parent }
            ?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke()
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
        return modes to scaleDialogs
    }

    @Test
    fun theSwitchMovesTheModeOnAndTouchpadModeOpensTheScaleDialog() {
        assertEquals(listOf<Any?>("TOUCHSCREEN") to 1, tapSwitch("TOUCHPAD", true))
        assertEquals(listOf<Any?>("DIRECT") to 0, tapSwitch("TOUCHSCREEN", true))
        assertEquals(listOf<Any?>("TOUCHPAD") to 0, tapSwitch("DIRECT", false))
    }
}
