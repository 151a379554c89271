package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace

/*
 * Compose's Color (a value class: the callers hold it as its packed Long) under the name the
 * callers use: a box of one colour (`new ColorValues(packed).value`), and the companion's colours
 * and the colour's parts as static members over packed Longs.
 */
open class ColorValues(@JvmField val value: Long) {
    override fun equals(other: Any?): Boolean = other is ColorValues && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = describe(value)

    companion object {
        private fun color(packed: Long) = Color(packed.toULong())

        private fun Color.packed(): Long = value.toLong()

        @JvmField val defaultColor = Color.Black.packed()
        @JvmField val DEFAULT = defaultColor
        @JvmField val DEFAULT_COLOR = defaultColor
        @JvmField val BLACK = defaultColor
        @JvmField val black = defaultColor
        @JvmField val iconColor = defaultColor
        @JvmField val iconFill = defaultColor
        @JvmField val defaultFill = defaultColor
        @JvmField val UNSPECIFIED = Color.Unspecified.packed()
        @JvmField val UNSET = UNSPECIFIED
        @JvmField val unspecified = UNSPECIFIED
        @JvmField val TRANSPARENT = Color.Transparent.packed()
        @JvmField val transparent = TRANSPARENT

        /** The compiler's stability flag of the class (Compose's `Color.\$stable`): stable. */
        @JvmField val marker = 0

        @JvmStatic fun red(color: Long): Float = color(color).red

        @JvmStatic fun green(color: Long): Float = color(color).green

        @JvmStatic fun blue(color: Long): Float = color(color).blue

        @JvmStatic fun alpha(color: Long): Float = color(color).alpha

        @JvmStatic fun alphaOf(color: Long): Float = color(color).alpha

        @JvmStatic fun colorSpaceOf(color: Long): ColorSpace = color(color).colorSpace

        @JvmStatic fun withAlpha(color: Long, alpha: Float): Long = color(color).copy(alpha = alpha).packed()

        @JvmStatic fun copyWithAlpha(color: Long, alpha: Float): Long = withAlpha(color, alpha)

        @JvmStatic fun convert(color: Long, space: ColorSpace): Long = color(color).convert(space).packed()

        @JvmStatic fun describe(color: Long): String = color(color).toString()

        @JvmStatic fun colorToString(color: Long): String = describe(color)
    }
}
