package unnamed

import android.view.KeyEvent
import sh.haven.core.wayland.WaylandBridge

/**
 * The Wayland desktop's keyboard as Globals.sendChar and Globals.toEvdevKeyCode give it to
 * WaylandInputConnection: Android key codes and typed characters as Linux evdev key codes
 * (input-event-codes.h) on a US layout, each key sent as a press (1) then a release (0).
 */
object WaylandKeys {
    private const val KEY_LEFTSHIFT = 42

    private val evdevByKeyCode: Map<Int, Int> = buildMap {
        "qwertyuiop".forEachIndexed { i, c -> put(KeyEvent.KEYCODE_A + (c - 'a'), 16 + i) }
        "asdfghjkl".forEachIndexed { i, c -> put(KeyEvent.KEYCODE_A + (c - 'a'), 30 + i) }
        "zxcvbnm".forEachIndexed { i, c -> put(KeyEvent.KEYCODE_A + (c - 'a'), 44 + i) }
        for (d in 1..9) put(KeyEvent.KEYCODE_0 + d, 1 + d)
        put(KeyEvent.KEYCODE_0, 11)
        for (f in 0..9) put(KeyEvent.KEYCODE_F1 + f, 59 + f)
        put(KeyEvent.KEYCODE_F11, 87)
        put(KeyEvent.KEYCODE_F12, 88)
        put(KeyEvent.KEYCODE_ESCAPE, 1)
        put(KeyEvent.KEYCODE_MINUS, 12)
        put(KeyEvent.KEYCODE_EQUALS, 13)
        put(KeyEvent.KEYCODE_DEL, 14)
        put(KeyEvent.KEYCODE_TAB, 15)
        put(KeyEvent.KEYCODE_LEFT_BRACKET, 26)
        put(KeyEvent.KEYCODE_RIGHT_BRACKET, 27)
        put(KeyEvent.KEYCODE_ENTER, 28)
        put(KeyEvent.KEYCODE_CTRL_LEFT, 29)
        put(KeyEvent.KEYCODE_SEMICOLON, 39)
        put(KeyEvent.KEYCODE_APOSTROPHE, 40)
        put(KeyEvent.KEYCODE_GRAVE, 41)
        put(KeyEvent.KEYCODE_SHIFT_LEFT, KEY_LEFTSHIFT)
        put(KeyEvent.KEYCODE_BACKSLASH, 43)
        put(KeyEvent.KEYCODE_COMMA, 51)
        put(KeyEvent.KEYCODE_PERIOD, 52)
        put(KeyEvent.KEYCODE_SLASH, 53)
        put(KeyEvent.KEYCODE_SHIFT_RIGHT, 54)
        put(KeyEvent.KEYCODE_ALT_LEFT, 56)
        put(KeyEvent.KEYCODE_SPACE, 57)
        put(KeyEvent.KEYCODE_CAPS_LOCK, 58)
        put(KeyEvent.KEYCODE_CTRL_RIGHT, 97)
        put(KeyEvent.KEYCODE_ALT_RIGHT, 100)
        put(KeyEvent.KEYCODE_MOVE_HOME, 102)
        put(KeyEvent.KEYCODE_DPAD_UP, 103)
        put(KeyEvent.KEYCODE_PAGE_UP, 104)
        put(KeyEvent.KEYCODE_DPAD_LEFT, 105)
        put(KeyEvent.KEYCODE_DPAD_RIGHT, 106)
        put(KeyEvent.KEYCODE_MOVE_END, 107)
        put(KeyEvent.KEYCODE_DPAD_DOWN, 108)
        put(KeyEvent.KEYCODE_PAGE_DOWN, 109)
        put(KeyEvent.KEYCODE_INSERT, 110)
        put(KeyEvent.KEYCODE_FORWARD_DEL, 111)
        put(KeyEvent.KEYCODE_META_LEFT, 125)
        put(KeyEvent.KEYCODE_META_RIGHT, 126)
    }

    /** The characters typed without and with Shift, each on the evdev key that types it. */
    private const val PLAIN = "1234567890-=qwertyuiop[]asdfghjkl;'`\\zxcvbnm,./"
    private const val SHIFTED = "!@#$%^&*()_+QWERTYUIOP{}ASDFGHJKL:\"~|ZXCVBNM<>?"
    private val evdevOfPlain = intArrayOf(
        2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13,
        16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27,
        30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 43,
        44, 45, 46, 47, 48, 49, 50, 51, 52, 53,
    )

    /** The evdev code of an Android key code, or -1 when the key has none. */
    @JvmStatic
    fun toEvdevKeyCode(keyCode: Int): Int = evdevByKeyCode[keyCode] ?: -1

    /** Types [c] (Shift held around it where the layout needs it); a character no key types sends nothing. */
    @JvmStatic
    fun sendChar(c: Char) {
        val bridge = WaylandBridge.INSTANCE
        val plain = PLAIN.indexOf(c)
        val shifted = if (plain < 0) SHIFTED.indexOf(c) else -1
        val code = when {
            plain >= 0 -> evdevOfPlain[plain]
            shifted >= 0 -> evdevOfPlain[shifted]
            c == ' ' -> 57
            c == '\n' -> 28
            c == '\t' -> 15
            else -> return
        }
        if (shifted >= 0) bridge.nativeSendKey(KEY_LEFTSHIFT, 1)
        bridge.nativeSendKey(code, 1)
        bridge.nativeSendKey(code, 0)
        if (shifted >= 0) bridge.nativeSendKey(KEY_LEFTSHIFT, 0)
    }
}
