package unnamed

import android.view.KeyEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.focus.FocusRequester
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The desktop screen's key input (MaterialUiKt.AnimatedPanelContent): a hardware key goes out when it goes
 * down, a printable one to the screen's typed-character callback as its character, any other to its key callback
 * as the keysym (pressed and released there); a latch ends after a non-modifier key; Back stays with the system.
 */
@RunWith(RobolectricTestRunner::class)
class KeyInputTest {
    @Test
    fun hardwareKeysAreTypedAsCharactersOrSentAsKeysyms() {
        val typed = mutableListOf<Any?>()
        val texts = mutableListOf<Any?>()
        val keys = mutableListOf<Any?>()
        var latchesReleased = 0
        val requester = FocusRequester()
        val onAction = object : ValueProducer { override fun invoke(): Any = Unit }
        val releaseLatches = object : ValueProducer { override fun invoke(): Any { latchesReleased++; return Unit } }
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent {
            MaterialUiKt.AnimatedPanelContent(requester, { _: Any? -> Unit }, true, onAction, { k: Any? -> typed.add(k) },
                { k: Any? -> texts.add(k) }, releaseLatches, { k: Any? -> keys.add(k) }, currentComposer, 0)
        }
        DesktopPageTest.rearmFrames()
        ShadowLooper.idleMainLooper()
        requester.requestFocus()
        ShadowLooper.idleMainLooper()
        val view = controller.get().window.decorView
        view.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        view.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SHIFT_LEFT))
        view.dispatchKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 0, KeyEvent.META_SHIFT_ON or KeyEvent.META_SHIFT_LEFT_ON))
        view.dispatchKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A, 0, KeyEvent.META_SHIFT_ON or KeyEvent.META_SHIFT_LEFT_ON))
        view.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_SHIFT_LEFT))
        view.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        view.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        ShadowLooper.idleMainLooper()
        controller.pause().stop().destroy()
        Thread.sleep(100)
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)

        assertEquals(listOf('A'), typed)
        assertEquals(listOf(0xffe1, 0xff0d), keys)
        assertEquals(emptyList<Any?>(), texts)
        assertEquals(2, latchesReleased)
    }
}
