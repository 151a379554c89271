package unnamed

import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A toolbar key (ExtraKeys.TextKeyButton over KeyButton): a tap on it sends its key, once, when the finger lifts. */
@RunWith(RobolectricTestRunner::class)
class ToolbarKeyTest {
    private fun clickable(node: SemanticsNode): SemanticsNode? =
        if (node.config.contains(SemanticsActions.OnClick)) node else node.children.firstNotNullOfOrNull { clickable(it) }

    @Test
    fun aTapOnTheEscKeySendsEscOnRelease() {
        val sent = mutableListOf<List<Byte>>()
        val onEsc = object : ValueProducer {
            override fun invoke(): Any { sent.add(ExtraKeys.ESCAPE_KEY.toList()); return Unit }
        }
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setContent { ExtraKeys.TextKeyButton("Esc", onEsc, currentComposer, 6) }
        DesktopPageTest.rearmFrames()
        ShadowLooper.idleMainLooper()
        val key = clickable(DesktopPageTest.root(activity))!!.boundsInRoot
        val view = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, key.center.x, key.center.y, 0))
        ShadowLooper.idleMainLooper()
        val afterDown = sent.size
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, key.center.x, key.center.y, 0))
        ShadowLooper.idleMainLooper()

        controller.pause().stop().destroy()
        Thread.sleep(100)
        ShadowLooper.idleMainLooper()

        assertEquals(0, afterDown)
        assertEquals("key at $key", listOf(listOf<Byte>(27)), sent)
    }
}
