package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The desktop control panel's touchscreen toggle (ConnectionStatusKt.ShowActionButton): it shows the
 * flag's state, and a tap runs the panel's action, whose new value the toggle then shows.
 */
@RunWith(RobolectricTestRunner::class)
class ActionButtonTest {
    private fun toggle(node: SemanticsNode): SemanticsNode? =
        node.takeIf { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            ?: node.children.firstNotNullOfOrNull { toggle(it) }

    @Test
    fun aTapRunsTheActionAndTheToggleShowsTheNewState() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        val on = mutableStateOf(false)
        var taps = 0
        val flip = object : ValueProducer { override fun invoke(): Any { taps++; on.value = !on.value; return Unit } }
        activity.setContent { ConnectionStatusKt.ShowActionButton(on.value, flip, currentComposer, 0) }
        DesktopPageTest.rearmFrames()
        ShadowLooper.idleMainLooper()
        val before = toggle(DesktopPageTest.root(activity))?.config?.get(SemanticsProperties.ToggleableState)
        toggle(DesktopPageTest.root(activity))?.config?.get(SemanticsActions.OnClick)?.action?.invoke()
        DesktopPageTest.rearmFrames()
        ShadowLooper.idleMainLooper()
        val after = toggle(DesktopPageTest.root(activity))?.config?.get(SemanticsProperties.ToggleableState)

        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()

        assertEquals(ToggleableState.Off, before)
        assertEquals(1, taps)
        assertEquals(ToggleableState.On, after)
    }
}
