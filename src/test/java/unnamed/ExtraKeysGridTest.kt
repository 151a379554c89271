package unnamed

import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The row editor's cells (ExtraKeys.ToggleSlot, ActionButtons) and a navigation key's label (NavKeyLabel). */
@RunWith(RobolectricTestRunner::class)
class ExtraKeysGridTest {
    private fun clickables(node: SemanticsNode): List<SemanticsNode> =
        if (node.config.contains(SemanticsActions.OnClick)) listOf(node) else node.children.flatMap { clickables(it) }

    private fun action(events: MutableList<String>, name: String) = object : ValueProducer {
        override fun invoke(): Any {
            events.add(name)
            return Unit
        }
    }

    @Test
    fun theEditorsCellsShowAndEachTapRunsItsAction() {
        val events = mutableListOf<String>()
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setContent {
            Column {
                ExtraKeys.ToggleSlot(true, action(events, "done"), currentComposer, 0)
                ExtraKeys.ActionButtons(action(events, "add"), action(events, "reset"), null, currentComposer, 0, 4)
                ExtraKeys.NavKeyLabel(KeyItem.ARROW_LEFT, currentComposer, 0)
            }
        }
        DesktopPageTest.rearmFrames()
        ShadowLooper.idleMainLooper()
        val root = DesktopPageTest.root(activity)
        val labels = DesktopPageTest.texts(root)
        val view = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        for (node in clickables(root)) {
            val key = node.boundsInRoot
            val time = SystemClock.uptimeMillis()
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, key.center.x, key.center.y, 0))
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, key.center.x, key.center.y, 0))
            ShadowLooper.idleMainLooper()
        }
        controller.pause().stop().destroy()
        Thread.sleep(100)
        ShadowLooper.idleMainLooper()

        assertTrue("labels $labels", labels.containsAll(listOf("Done", "Add key", "Reset", "\u2190")))
        assertEquals(listOf("done", "add", "reset"), events)
    }
}
