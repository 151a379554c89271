package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.KeyEvent
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.AndroidClipboardManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The desktop screen's toolbar modifiers, hardware keys, paste button and floating button's corner (DrawRemoteBitmap's actions). */
@RunWith(RobolectricTestRunner::class)
class DesktopControlsTest {
    private val sent = mutableListOf<String>()
    private val down = ResultCallback3 { k -> sent.add("down " + Integer.toHexString(k as Int)) }
    private val up = ResultCallback3 { k -> sent.add("up " + Integer.toHexString(k as Int)) }

    @Suppress("UNCHECKED_CAST")
    private fun flag(value: Boolean): MutableState<Any?> = MutableStates.mutableStateOf<Any?>(value)

    @Test
    fun modifierTapLatchesThenReleasesAndTypedKeyReleasesLatched() {
        val ctrl = flag(false)
        val toggle = ModifierToggleLambda(up, down, ctrl, 2)
        toggle.produce()
        assertEquals(true, ctrl.value)
        toggle.produce()
        assertEquals(false, ctrl.value)
        // Latched Control and Super are released after a key; unlatched Alt and Shift send nothing.
        val meta = flag(true)
        ctrl.value = true
        ModifierKeyLambda(up, ctrl, flag(false), flag(false), meta, 4).produce()
        assertEquals(listOf("down ffe3", "up ffe3", "up ffe3", "up ffeb"), sent)
        assertEquals(false, meta.value)
    }

    @Test
    fun hardwareKeysGoToTheSessionUnlessTheKeyInputHasFocus() {
        val focused = flag(false)
        val handler = KeyInterceptLambda(down, up, focused, 2)
        val a: Any = androidx.compose.ui.input.key.KeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A))
        val aUp: Any = androidx.compose.ui.input.key.KeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A))
        val b: Any = androidx.compose.ui.input.key.KeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B))
        assertEquals(true, handler.invoke(a))
        assertEquals(true, handler.invoke(aUp))
        focused.value = true
        assertEquals(false, handler.invoke(b))
        assertEquals(listOf("down 61", "up 61"), sent)
    }

    @Test
    fun pastePrefersTheSessionsPasteAndElseTypes() {
        val nativeClipboard = RuntimeEnvironment.getApplication()
            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        nativeClipboard.setPrimaryClip(ClipData.newPlainText("t", "hello"))
        val clipboard = AndroidClipboardManager(nativeClipboard)
        ClipboardLambda(clipboard, ResultCallback3 { sent.add("paste $it") }, ResultCallback3 { sent.add("type $it") }, 24).produce()
        ClipboardLambda(clipboard, null, ResultCallback3 { sent.add("type $it") }, 24).produce()
        assertEquals(listOf("paste hello", "type hello"), sent)
    }

    @Test
    fun droppedButtonGoesToTheNearestCornerAndModesReadByValue() {
        assertEquals(CornerPosition.TOP_START, DragHandler.nearestCorner(10f, 10f, 300f, 600f))
        assertEquals(CornerPosition.TOP_CENTER, DragHandler.nearestCorner(150f, 100f, 300f, 600f))
        assertEquals(CornerPosition.BOTTOM_END, DragHandler.nearestCorner(290f, 590f, 300f, 600f))
        assertEquals(DisplayMode.SHOW, DisplayModes.fromValue(0))
        assertEquals(DisplayMode.AUTO, DisplayModes.fromValue(7))
    }
}
