package unnamed

/* Compose's Color box (ColorValues) and SolidColor (SolidColorBrush) under the other names callers use. */
class AvatarColor(value: Long) : ColorValues(value) {
    companion object {
        /** The inlined icons' fill (black, as Compose's material icons are filled). */
        @JvmField val color = ColorValues.black

        /** The same fill under the name the keyboard section's icon reads. */
        @JvmField val TINT = ColorValues.black

        /** Color.Transparent, packed: the keys screen's scaffold lets the page's background show through. */
        @JvmField val g: Long = androidx.compose.ui.graphics.Color.Transparent.value.toLong()

        /** A packed colour with its alpha replaced (Compose's Color.copy(alpha)). */
        @JvmStatic
        fun withAlpha(color: Long, alpha: Float): Long =
            androidx.compose.ui.graphics.Color(color.toULong()).copy(alpha = alpha).value.toLong()
    }
}

class Colors(value: Long) : ColorValues(value)

class SolidBrush(value: Long) : SolidColorBrush(value)

class SolidFill(value: Long) : SolidColorBrush(value)

/** The text field's cursor brush (Compose's SolidColor) under the name the waiting field body builds it by. */
class ColorBrush(value: Long) : SolidColorBrush(value)

/** A boxed Color (as Compose's animated colour states hand it out) read as its packed value. */
class PackedColor(value: Long) : ColorValues(value) {
    companion object {
        @JvmStatic
        fun of(color: Any): PackedColor = PackedColor((color as androidx.compose.ui.graphics.Color).value.toLong())
    }
}
