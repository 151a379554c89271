package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The Tasker editor's switch row (NetworkUtils.checkRow) hands a tap on as the new value. */
@RunWith(RobolectricTestRunner::class)
class TaskerSwitchRowTest {
    @Test
    fun theSwitchRowHandsATapOnAsTheNewValue() {
        val changes = mutableListOf<Any?>()
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setContent {
            NetworkUtils.checkRow("Run in background", false, { value: Any? -> changes.add(value) }, currentComposer, 0)
        }
        idle()
        find(roots(activity)) { SemanticsProperties.ToggleableState in it.config }!!
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals(listOf(true), changes)
    }

    private fun idle() {
        DesktopPageTest.rearmFrames()
        for (i in 0 until 10) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    private fun roots(activity: ComponentActivity): List<SemanticsNode> =
        listOf(MacroPresetContentTest.root(activity.window.decorView).semanticsOwner.unmergedRootSemanticsNode)

    private fun find(roots: List<SemanticsNode>, match: (SemanticsNode) -> Boolean): SemanticsNode? {
        for (root in roots) {
            if (match(root)) return root
            find(root.children, match)?.let { return it }
        }
        return null
    }

}
