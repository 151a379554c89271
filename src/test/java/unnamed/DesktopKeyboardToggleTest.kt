package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The remote-desktop screen's keyboard toggle (ToggleAction3 kind 0) and its hard-keyboard effect
 * (HideStateContinuation kind 0).
 */
class DesktopKeyboardToggleTest {
    private val cleared = mutableListOf<Boolean>()
    private val focus = object : FocusManager {
        override fun clearFocus(force: Boolean) {
            cleared += force
        }

        override fun moveFocus(focusDirection: FocusDirection): Boolean = false
    }

    @Test
    fun turningTheKeyboardOffWithAHardwareKeyboardClearsTheFocus() {
        val flag = mutableStateOf(true)
        var hidden = 0
        val keyboard = object : SoftwareKeyboardController {
            override fun show() {}
            override fun hide() {
                hidden++
            }
        }
        ToggleAction3(true, FocusRequester(), focus, FocusRequester(), keyboard, flag, 0.toByte()).invoke()
        assertEquals(false, flag.value)
        assertEquals(listOf(true), cleared)
        assertEquals(0, hidden)
    }

    @Test
    fun withTheOptionOffAndNoHardwareKeyboardTheEffectClearsTheFlag() {
        val flag = mutableStateOf(true)
        HideStateContinuation(false, false, FocusRequester(), flag, null, 0.toByte()).invokeSuspend(Unit)
        assertEquals(false, flag.value)
        val kept = mutableStateOf(true)
        HideStateContinuation(false, true, FocusRequester(), kept, null, 0.toByte()).invokeSuspend(Unit)
        assertEquals(true, kept.value)
    }
}
