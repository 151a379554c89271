package unnamed

import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The terminal toolbar's content body (ComposeContentLambda2, reached through ExtraKeys.ExtraKeysBar):
 * a one-row layout is drawn as a strip of keys (ExtraKeys.KeyRow) that ends in the body's "Add key" and
 * "Custom keys" buttons, and a tap on a strip's key sends its bytes; "Add key" opens the add-key dialog.
 */
@RunWith(RobolectricTestRunner::class)
class ExtraKeysBarContentTest {
    private val none = object : ValueProducer {
        override fun invoke(): Any = Unit
    }

    @Test
    fun aOneRowLayoutIsAStripWithTheBodysButtonsAndItsKeysSend() {
        val sent = mutableListOf<String>()
        val onSendBytes: (Any?) -> Unit = { sent.add(String(it as ByteArray, Charsets.UTF_8)) }
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        val config = ConfigHolder2(listOf(listOf(KeyItemEntry(KeyItem.ESC), ComposeContent("List", "ls"))))
        activity.setContent {
            ExtraKeys.ExtraKeysBar(onSendBytes, { _: Any?, _: Any? -> Unit }, FocusRequester(), false, false, false, false,
                false, none, none, false, null, false, config, ListEvent.ALIGNED, false, null, null, 0f, 1f, none, none, null,
                false, null, false, null, { _: Any? -> Unit }, false, null, null, emptyList<Any>(), null, null, null, false,
                null, false, null, false, null, false, null, null, null, null, null, null, null, Modifier, currentComposer,
                0, 0, 0, 0, 0, -1, -1)
        }
        DesktopPageTest.rearmFrames()
        ShadowLooper.idleMainLooper()
        val root = DesktopPageTest.root(activity)
        val labels = DesktopPageTest.texts(root)
        assertTrue("labels $labels", labels.containsAll(listOf("Esc", "List", "Add key", "Custom keys")))

        val view = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        for (label in listOf("Esc", "List")) {
            val key = DesktopPageTest.clickable(root, label)!!.boundsInRoot
            val time = SystemClock.uptimeMillis()
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, key.center.x, key.center.y, 0))
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, key.center.x, key.center.y, 0))
            ShadowLooper.idleMainLooper()
        }
        // The body's "Add key" opens the add-key dialog (ExtraKeys.AddKeyDialog, its Cancel a composable slot).
        val add = DesktopPageTest.clickable(DesktopPageTest.root(activity), "Add key")!!.boundsInRoot
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, add.center.x, add.center.y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, add.center.x, add.center.y, 0))
        DesktopPageTest.rearmFrames()
        ShadowLooper.idleMainLooper()
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
        controller.pause().stop().destroy()
        Thread.sleep(100)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("\u001b", "ls"), sent)
    }
}
