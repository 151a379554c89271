package org.talrelix.terminal

import android.view.KeyEvent as NativeKeyEvent
import androidx.compose.ui.input.key.KeyEvent
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Keys and text typed into the terminal view reach the host as xterm encodes them. */
@RunWith(RobolectricTestRunner::class)
class KeyboardHandlerTest {
    private val sent = ByteArrayOutputStream()
    private val emulator = TerminalEmulatorFactory.create(10, 40, { sent.write(it) }, { }, { }, true, 100, "xterm-256color") as TerminalEmulatorImpl
    private val handler = KeyboardHandler(emulator)

    private fun press(keyCode: Int, meta: Int = 0) =
        handler.onKeyEvent(KeyEvent(NativeKeyEvent(0, 0, NativeKeyEvent.ACTION_DOWN, keyCode, 0, meta)))

    @Test
    fun keysAndStickyCtrlAreEncodedAsXtermDoes() {
        press(NativeKeyEvent.KEYCODE_DEL)
        press(NativeKeyEvent.KEYCODE_DPAD_UP, NativeKeyEvent.META_CTRL_ON or NativeKeyEvent.META_CTRL_LEFT_ON)
        // Ctrl latched on the screen's key bar: it applies to the next character, which releases it.
        var ctrl = true
        handler.modifiers = object : ModifierManager {
            override fun isCtrlLatched() = ctrl

            override fun release() {
                ctrl = false
            }
        }
        handler.onTextInput("c".toByteArray())
        assertFalse(handler.hasStickyCtrlOrAlt())
        handler.onTextInput("c".toByteArray())
        press(NativeKeyEvent.KEYCODE_F5)
        assertEquals("\u007f\u001b[1;5A\u0003c\u001b[15~", sent.toString(Charsets.UTF_8))
    }

    @Test
    fun cursorKeysFollowTheHostsApplicationMode() {
        val bytes = "\u001b[?1h".toByteArray()
        emulator.writeInput(bytes, 0, bytes.size)
        press(NativeKeyEvent.KEYCODE_DPAD_LEFT)
        assertEquals("\u001bOD", sent.toString(Charsets.UTF_8))
    }
}
