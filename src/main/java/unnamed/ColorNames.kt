package unnamed

/* Compose's Color box (ColorValues) and SolidColor (SolidColorBrush) under the other names callers use. */
class AvatarColor(value: Long) : ColorValues(value) {
    companion object {
        /** The inlined icons' fill (black, as Compose's material icons are filled). */
        @JvmField val color = ColorValues.black
    }
}

class Colors(value: Long) : ColorValues(value)

class SolidBrush(value: Long) : SolidColorBrush(value)

class SolidFill(value: Long) : SolidColorBrush(value)
