package org.talrelix.terminal

import android.view.KeyCharacterMap
import androidx.compose.ui.input.key.KeyEvent
import android.view.KeyEvent as NativeKeyEvent

/**
 * Turns what is typed into the terminal view into what a terminal sends its host through
 * [emulator]: keys as xterm encodes them (cursor keys in the mode the host chose, modifiers as
 * xterm's 1 + shift 1, alt 2, ctrl 4), text as its bytes. Ctrl and Alt latched in the screen's
 * [modifiers] (its key bar's) apply to the next key or character and are then released.
 */
class KeyboardHandler(private val emulator: TerminalEmulatorImpl) {
    /** The terminal screen's modifier keys, whose latched Ctrl and Alt count as sticky. */
    var modifiers: ModifierManager? = null

    private fun ctrlLatched() = modifiers?.isCtrlLatched() == true

    private fun altLatched() = modifiers?.isAltLatched() == true

    fun hasStickyCtrlOrAlt(): Boolean = ctrlLatched() || altLatched()

    /** Sends a key press; gives false for a key the terminal has nothing for (and for key ups). */
    @JvmName("onKeyEvent_ZmokQxo")
    fun onKeyEvent(event: KeyEvent): Boolean {
        val key = event.nativeKeyEvent
        if (key.action != NativeKeyEvent.ACTION_DOWN) return false
        var modifiers = 0
        if (key.isShiftPressed) modifiers = modifiers or TerminalEmulatorImpl.MOD_SHIFT
        if (key.isAltPressed || altLatched()) modifiers = modifiers or TerminalEmulatorImpl.MOD_ALT
        if (key.isCtrlPressed || ctrlLatched()) modifiers = modifiers or TerminalEmulatorImpl.MOD_CTRL
        val sequence = keySequence(key.keyCode, modifiers)
        if (sequence != null) {
            emulator.sendKeyboardInput(sequence.toByteArray())
        } else {
            val codepoint = key.getUnicodeChar(key.metaState and (NativeKeyEvent.META_CTRL_MASK or NativeKeyEvent.META_ALT_MASK).inv())
            if (codepoint == 0 || codepoint and KeyCharacterMap.COMBINING_ACCENT != 0) return false
            emulator.dispatchCharacter(modifiers and TerminalEmulatorImpl.MOD_SHIFT.inv(), codepoint)
        }
        releaseSticky()
        return true
    }

    /** Sends typed text; with a latched Ctrl or Alt, a single character gets them. */
    fun onTextInput(bytes: ByteArray) {
        val text = String(bytes, Charsets.UTF_8)
        if (hasStickyCtrlOrAlt() && text.codePointCount(0, text.length) == 1) {
            var modifiers = 0
            if (altLatched()) modifiers = modifiers or TerminalEmulatorImpl.MOD_ALT
            if (ctrlLatched()) modifiers = modifiers or TerminalEmulatorImpl.MOD_CTRL
            emulator.dispatchCharacter(modifiers, text.codePointAt(0))
        } else {
            emulator.sendKeyboardInput(bytes)
        }
        releaseSticky()
    }

    private fun releaseSticky() {
        modifiers?.release()
    }

    private fun keySequence(keyCode: Int, modifiers: Int): String? {
        val alt = if (modifiers and TerminalEmulatorImpl.MOD_ALT != 0) "\u001b" else ""
        return when (keyCode) {
            NativeKeyEvent.KEYCODE_DEL -> alt + "\u007f"
            NativeKeyEvent.KEYCODE_ENTER, NativeKeyEvent.KEYCODE_NUMPAD_ENTER -> alt + "\r"
            NativeKeyEvent.KEYCODE_TAB -> if (modifiers and TerminalEmulatorImpl.MOD_SHIFT != 0) "\u001b[Z" else alt + "\t"
            NativeKeyEvent.KEYCODE_ESCAPE -> alt + "\u001b"
            NativeKeyEvent.KEYCODE_DPAD_UP -> cursor('A', modifiers)
            NativeKeyEvent.KEYCODE_DPAD_DOWN -> cursor('B', modifiers)
            NativeKeyEvent.KEYCODE_DPAD_RIGHT -> cursor('C', modifiers)
            NativeKeyEvent.KEYCODE_DPAD_LEFT -> cursor('D', modifiers)
            NativeKeyEvent.KEYCODE_MOVE_HOME -> cursor('H', modifiers)
            NativeKeyEvent.KEYCODE_MOVE_END -> cursor('F', modifiers)
            NativeKeyEvent.KEYCODE_INSERT -> tilde(2, modifiers)
            NativeKeyEvent.KEYCODE_FORWARD_DEL -> tilde(3, modifiers)
            NativeKeyEvent.KEYCODE_PAGE_UP -> tilde(5, modifiers)
            NativeKeyEvent.KEYCODE_PAGE_DOWN -> tilde(6, modifiers)
            in NativeKeyEvent.KEYCODE_F1..NativeKeyEvent.KEYCODE_F4 -> {
                val final = "PQRS"[keyCode - NativeKeyEvent.KEYCODE_F1]
                if (modifiers == 0) "\u001bO$final" else "\u001b[1;${modifiers + 1}$final"
            }
            in NativeKeyEvent.KEYCODE_F5..NativeKeyEvent.KEYCODE_F12 ->
                tilde(intArrayOf(15, 17, 18, 19, 20, 21, 23, 24)[keyCode - NativeKeyEvent.KEYCODE_F5], modifiers)
            else -> null
        }
    }

    /** A cursor key: SS3 in the host's application cursor mode, CSI otherwise, CSI 1;m with modifiers. */
    private fun cursor(final: Char, modifiers: Int): String = when {
        modifiers != 0 -> "\u001b[1;${modifiers + 1}$final"
        emulator.terminal.isCursorKeysApplication -> "\u001bO$final"
        else -> "\u001b[$final"
    }

    private fun tilde(code: Int, modifiers: Int): String =
        if (modifiers == 0) "\u001b[$code~" else "\u001b[$code;${modifiers + 1}~"
}
