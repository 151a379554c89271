package unnamed

import androidx.compose.ui.text.style.TextAlign

/**
 * ui-text's TextAlign (a value class Java cannot box or open) from and to its raw Int (1 Left,
 * 2 Right, 3 Center, 4 Justify, 5 Start, 6 End; a TextAlign's hash is its Int).
 */
object TextAligns {
    @JvmStatic
    fun of(value: Int): TextAlign = TextAlign.values().firstOrNull { it.hashCode() == value } ?: TextAlign.Unspecified

    /** The same for Java callers, which take the TextAlign boxed. */
    @JvmStatic
    @JvmName("of")
    fun boxed(value: Int): TextAlign? = of(value)

    @JvmStatic
    fun valueOf(align: TextAlign): Int = align.hashCode()
}
