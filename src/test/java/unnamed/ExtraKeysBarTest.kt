package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The terminal toolbar (ExtraKeys.ExtraKeysBar): its rows' keys show, and a tap on a key sends that key's bytes. */
@RunWith(RobolectricTestRunner::class)
class ExtraKeysBarTest {
    private fun clickables(node: SemanticsNode): List<SemanticsNode> =
        if (node.config.contains(SemanticsActions.OnClick)) listOf(node) else node.children.flatMap { clickables(it) }

    private val none = object : ValueProducer {
        override fun invoke(): Any = Unit
    }

    /** Shows a bar over config (Ctrl latched when asked), taps every key once; returns the labels and what was sent. */
    private fun tapAll(config: ConfigHolder2, ctrl: Boolean = false, clip: String? = null): Pair<List<String>, List<String>> {
        val sent = mutableListOf<String>()
        val onSendBytes: (Any?) -> Unit = { sent.add(String(it as ByteArray, Charsets.UTF_8)) }
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        if (clip != null) {
            (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(ClipData.newPlainText("t", clip))
        }
        activity.setContent {
            ExtraKeys.ExtraKeysBar(onSendBytes, { _: Any?, _: Any? -> Unit }, FocusRequester(), ctrl, false, false, false,
                false, none, none, false, null, false, config, ListEvent.ALIGNED, false, null, null, 0f, 1f, none, none, null,
                false, null, false, null, { _: Any? -> Unit }, false, null, null, emptyList<Any>(), null, null, null, false,
                null, false, null, false, null, false, null, null, null, null, null, null, null, Modifier, currentComposer,
                0, 0, 0, 0, 0, -1, -1)
        }
        DesktopPageTest.rearmFrames()
        ShadowLooper.idleMainLooper()
        val root = DesktopPageTest.root(activity)
        val labels = DesktopPageTest.texts(root)
        // The content body's trailing "Add key"/"Custom keys" buttons open dialogs and send nothing: not tapped here.
        val keys = clickables(root).filter { DesktopPageTest.texts(it).none { t -> t == "Add key" || t == "Custom keys" } }
            .map { it.boundsInRoot }
        val view = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        for (key in keys) {
            val time = SystemClock.uptimeMillis()
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, key.center.x, key.center.y, 0))
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, key.center.x, key.center.y, 0))
            ShadowLooper.idleMainLooper()
        }

        controller.pause().stop().destroy()
        Thread.sleep(100)
        ShadowLooper.idleMainLooper()
        return labels to sent
    }

    @Test
    fun theBarShowsItsKeysAndATapSendsTheKeysBytes() {
        val (labels, sent) = tapAll(ConfigHolder2(listOf(
            listOf(KeyItemEntry(KeyItem.ESC), KeyItemEntry(KeyItem.ARROW_UP)),
            listOf(ComposeContent("List", "ls")))))
        assertTrue("labels $labels", labels.containsAll(listOf("Esc", "\u2191", "List")))
        // Two ALIGNED rows are the split panel: the arrow sits in the navigation block, so taps run in its order.
        assertEquals(listOf("\u001b", "\u001b[A", "ls").sorted(), sent.sorted())
    }

    /** ExtraKeys.KeyView: a one-character custom key takes the latched Ctrl; a "PASTE" custom key pastes the clipboard. */
    @Test
    fun customKeysTakeCtrlAndAPasteKeyPastes() {
        val (_, sent) = tapAll(ConfigHolder2(listOf(listOf(ComposeContent("C", "c"), ComposeContent("Clip", "PASTE")))),
            ctrl = true, clip = "hi")
        assertEquals(listOf("\u0003", "hi"), sent)
    }

    @Test
    fun theAddKeyDialogAddsAKeyOnlyWithALabelAndAValue() {
        val added = mutableListOf<Any?>()
        val label = mutableStateOf<Any?>("")
        val value = mutableStateOf<Any?>("ls")
        val confirm = ConfirmLambda({ key: Any? -> added.add(key); Unit }, value, label, 0.toByte())
        confirm.invoke()
        label.value = "List"
        confirm.invoke()
        assertEquals(listOf(ComposeContent("List", "ls")), added)
    }
}
