package unnamed

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.nativeKeyCode

/** Compose key codes (androidx Key's value) to and from Android key codes, under the name the key handlers use. */
object KeyCodes {
    @JvmStatic fun fromNativeKeyCode(nativeKeyCode: Int): Long = Key(nativeKeyCode).keyCode

    @JvmStatic fun toNativeKeyCode(keyCode: Long): Int = Key(keyCode).nativeKeyCode
}
