package unnamed

import android.view.KeyEvent

/**
 * X11 keysyms for Android keys, as the remote desktop's key input sends them: the named keys by key
 * code, a character by its code point (Latin-1 is its own keysym, others 0x01000000 + code point,
 * the rule the VNC text sender uses).
 */
object DesktopKeysyms {
    private val named = mapOf(
        KeyEvent.KEYCODE_ENTER to 0xff0d, KeyEvent.KEYCODE_NUMPAD_ENTER to 0xff8d,
        KeyEvent.KEYCODE_DEL to 0xff08, KeyEvent.KEYCODE_FORWARD_DEL to 0xffff,
        KeyEvent.KEYCODE_TAB to 0xff09, KeyEvent.KEYCODE_ESCAPE to 0xff1b,
        KeyEvent.KEYCODE_DPAD_LEFT to 0xff51, KeyEvent.KEYCODE_DPAD_UP to 0xff52,
        KeyEvent.KEYCODE_DPAD_RIGHT to 0xff53, KeyEvent.KEYCODE_DPAD_DOWN to 0xff54,
        KeyEvent.KEYCODE_MOVE_HOME to 0xff50, KeyEvent.KEYCODE_MOVE_END to 0xff57,
        KeyEvent.KEYCODE_PAGE_UP to 0xff55, KeyEvent.KEYCODE_PAGE_DOWN to 0xff56,
        KeyEvent.KEYCODE_INSERT to 0xff63, KeyEvent.KEYCODE_SYSRQ to 0xff61, KeyEvent.KEYCODE_BREAK to 0xff13,
        KeyEvent.KEYCODE_SCROLL_LOCK to 0xff14, KeyEvent.KEYCODE_NUM_LOCK to 0xff7f,
        KeyEvent.KEYCODE_SHIFT_LEFT to 0xffe1, KeyEvent.KEYCODE_SHIFT_RIGHT to 0xffe2,
        KeyEvent.KEYCODE_CTRL_LEFT to 0xffe3, KeyEvent.KEYCODE_CTRL_RIGHT to 0xffe4,
        KeyEvent.KEYCODE_CAPS_LOCK to 0xffe5,
        KeyEvent.KEYCODE_ALT_LEFT to 0xffe9, KeyEvent.KEYCODE_ALT_RIGHT to 0xffea,
        KeyEvent.KEYCODE_META_LEFT to 0xffeb, KeyEvent.KEYCODE_META_RIGHT to 0xffec,
    ) + (0 until 12).associate { KeyEvent.KEYCODE_F1 + it to 0xffbe + it }

    /** The keysym of a named (non-character) key, else null. */
    @JvmStatic
    fun keysymFor(keyCode: Int): Int? = named[keyCode]

    @JvmStatic
    fun fromCodepoint(codepoint: Int): Int = if (codepoint < 0x100) codepoint else 0x01000000 + codepoint
}
