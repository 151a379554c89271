package unnamed

import androidx.compose.ui.input.key.Key

/**
 * Compose's key codes (androidx.compose.ui.input.key.Key, a value class over a Long) under the
 * names the key-mapping code reads, with Key's equality on the raw codes.
 */
object Keys {
    /** The Key companion read before a run of comparisons (the value is not used). */
    @JvmField val INIT_TOKEN: Int = 0

    @JvmStatic fun matches(key: Long, other: Long): Boolean = Key(key) == Key(other)

    @JvmField val KEY_0: Long = Key.Zero.keyCode
    @JvmField val KEY_1: Long = Key.One.keyCode
    @JvmField val KEY_2: Long = Key.Two.keyCode
    @JvmField val KEY_3: Long = Key.Three.keyCode
    @JvmField val KEY_4: Long = Key.Four.keyCode
    @JvmField val KEY_5: Long = Key.Five.keyCode
    @JvmField val KEY_6: Long = Key.Six.keyCode
    @JvmField val KEY_7: Long = Key.Seven.keyCode
    @JvmField val KEY_8: Long = Key.Eight.keyCode
    @JvmField val KEY_9: Long = Key.Nine.keyCode
    @JvmField val KEY_A: Long = Key.A.keyCode
    @JvmField val KEY_ALT_LEFT: Long = Key.AltLeft.keyCode
    @JvmField val KEY_ALT_RIGHT: Long = Key.AltRight.keyCode
    @JvmField val KEY_APOSTROPHE: Long = Key.Apostrophe.keyCode
    @JvmField val KEY_B: Long = Key.B.keyCode
    @JvmField val KEY_BACKSLASH: Long = Key.Backslash.keyCode
    @JvmField val KEY_BACKSPACE: Long = Key.Backspace.keyCode
    @JvmField val KEY_C: Long = Key.C.keyCode
    @JvmField val KEY_COMMA: Long = Key.Comma.keyCode
    @JvmField val KEY_CTRL_LEFT: Long = Key.CtrlLeft.keyCode
    @JvmField val KEY_CTRL_RIGHT: Long = Key.CtrlRight.keyCode
    @JvmField val KEY_D: Long = Key.D.keyCode
    @JvmField val KEY_DELETE: Long = Key.Delete.keyCode
    @JvmField val KEY_DOWN: Long = Key.DirectionDown.keyCode
    @JvmField val KEY_E: Long = Key.E.keyCode
    @JvmField val KEY_END: Long = Key.MoveEnd.keyCode
    @JvmField val KEY_ENTER: Long = Key.Enter.keyCode
    @JvmField val KEY_EQUALS: Long = Key.Equals.keyCode
    @JvmField val KEY_ESCAPE: Long = Key.Escape.keyCode
    @JvmField val KEY_F: Long = Key.F.keyCode
    @JvmField val KEY_F1: Long = Key.F1.keyCode
    @JvmField val KEY_F10: Long = Key.F10.keyCode
    @JvmField val KEY_F11: Long = Key.F11.keyCode
    @JvmField val KEY_F12: Long = Key.F12.keyCode
    @JvmField val KEY_F2: Long = Key.F2.keyCode
    @JvmField val KEY_F3: Long = Key.F3.keyCode
    @JvmField val KEY_F4: Long = Key.F4.keyCode
    @JvmField val KEY_F5: Long = Key.F5.keyCode
    @JvmField val KEY_F6: Long = Key.F6.keyCode
    @JvmField val KEY_F7: Long = Key.F7.keyCode
    @JvmField val KEY_F8: Long = Key.F8.keyCode
    @JvmField val KEY_F9: Long = Key.F9.keyCode
    @JvmField val KEY_G: Long = Key.G.keyCode
    @JvmField val KEY_GRAVE: Long = Key.Grave.keyCode
    @JvmField val KEY_H: Long = Key.H.keyCode
    @JvmField val KEY_HOME: Long = Key.MoveHome.keyCode
    @JvmField val KEY_I: Long = Key.I.keyCode
    @JvmField val KEY_INSERT: Long = Key.Insert.keyCode
    @JvmField val KEY_J: Long = Key.J.keyCode
    @JvmField val KEY_K: Long = Key.K.keyCode
    @JvmField val KEY_L: Long = Key.L.keyCode
    @JvmField val KEY_LEFT: Long = Key.DirectionLeft.keyCode
    @JvmField val KEY_LEFT_BRACKET: Long = Key.LeftBracket.keyCode
    @JvmField val KEY_M: Long = Key.M.keyCode
    @JvmField val KEY_META_LEFT: Long = Key.MetaLeft.keyCode
    @JvmField val KEY_META_RIGHT: Long = Key.MetaRight.keyCode
    @JvmField val KEY_MINUS: Long = Key.Minus.keyCode
    @JvmField val KEY_N: Long = Key.N.keyCode
    @JvmField val KEY_NUMPAD_0: Long = Key.NumPad0.keyCode
    @JvmField val KEY_NUMPAD_1: Long = Key.NumPad1.keyCode
    @JvmField val KEY_NUMPAD_2: Long = Key.NumPad2.keyCode
    @JvmField val KEY_NUMPAD_3: Long = Key.NumPad3.keyCode
    @JvmField val KEY_NUMPAD_4: Long = Key.NumPad4.keyCode
    @JvmField val KEY_NUMPAD_5: Long = Key.NumPad5.keyCode
    @JvmField val KEY_NUMPAD_6: Long = Key.NumPad6.keyCode
    @JvmField val KEY_NUMPAD_7: Long = Key.NumPad7.keyCode
    @JvmField val KEY_NUMPAD_8: Long = Key.NumPad8.keyCode
    @JvmField val KEY_NUMPAD_9: Long = Key.NumPad9.keyCode
    @JvmField val KEY_NUMPAD_ADD: Long = Key.NumPadAdd.keyCode
    @JvmField val KEY_NUMPAD_DIVIDE: Long = Key.NumPadDivide.keyCode
    @JvmField val KEY_NUMPAD_DOT: Long = Key.NumPadDot.keyCode
    @JvmField val KEY_NUMPAD_ENTER: Long = Key.NumPadEnter.keyCode
    @JvmField val KEY_NUMPAD_MULTIPLY: Long = Key.NumPadMultiply.keyCode
    @JvmField val KEY_NUMPAD_SUBTRACT: Long = Key.NumPadSubtract.keyCode
    @JvmField val KEY_NUM_LOCK: Long = Key.NumLock.keyCode
    @JvmField val KEY_O: Long = Key.O.keyCode
    @JvmField val KEY_P: Long = Key.P.keyCode
    @JvmField val KEY_PAGE_DOWN: Long = Key.PageDown.keyCode
    @JvmField val KEY_PAGE_UP: Long = Key.PageUp.keyCode
    @JvmField val KEY_PERIOD: Long = Key.Period.keyCode
    @JvmField val KEY_Q: Long = Key.Q.keyCode
    @JvmField val KEY_R: Long = Key.R.keyCode
    @JvmField val KEY_RIGHT: Long = Key.DirectionRight.keyCode
    @JvmField val KEY_RIGHT_BRACKET: Long = Key.RightBracket.keyCode
    @JvmField val KEY_S: Long = Key.S.keyCode
    @JvmField val KEY_SEMICOLON: Long = Key.Semicolon.keyCode
    @JvmField val KEY_SHIFT_LEFT: Long = Key.ShiftLeft.keyCode
    @JvmField val KEY_SHIFT_RIGHT: Long = Key.ShiftRight.keyCode
    @JvmField val KEY_SLASH: Long = Key.Slash.keyCode
    @JvmField val KEY_SPACE: Long = Key.Spacebar.keyCode
    @JvmField val KEY_T: Long = Key.T.keyCode
    @JvmField val KEY_TAB: Long = Key.Tab.keyCode
    @JvmField val KEY_U: Long = Key.U.keyCode
    @JvmField val KEY_UP: Long = Key.DirectionUp.keyCode
    @JvmField val KEY_V: Long = Key.V.keyCode
    @JvmField val KEY_W: Long = Key.W.keyCode
    @JvmField val KEY_X: Long = Key.X.keyCode
    @JvmField val KEY_Y: Long = Key.Y.keyCode
    @JvmField val KEY_Z: Long = Key.Z.keyCode
}
