package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

/*
 * TextStyle.copy / TextStyle.merge in the short form the composables call (their JVM forms take
 * value classes): colour, font size, letter spacing and line height come as packed Longs, and
 * `defaults` is the caller's default mask over copy's parameters, a clear bit meaning the value is
 * given (bit 0 color, 1 fontSize, 2 fontWeight, 5 fontFamily, 7 letterSpacing, 17 lineHeight,
 * 20 lineHeightStyle); the other properties stay the style's own.
 */
object FontFamily2 {
    private fun given(defaults: Int, bit: Int) = defaults and (1 shl bit) == 0

    /** A packed TextUnit (its type in the high word, its Float in the low word). */
    internal fun unit(packed: Long): TextUnit {
        val value = Float.fromBits(packed.toInt())
        return when (packed and 0xFF00000000L) {
            0x100000000L -> TextUnit(value, TextUnitType.Sp)
            0x200000000L -> TextUnit(value, TextUnitType.Em)
            else -> TextUnit.Unspecified
        }
    }

    @JvmStatic
    fun copy(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
        letterSpacing: Long, lineHeight: Long, lineHeightStyle: LineHeightStyle?, defaults: Int,
    ): TextStyle = style.copy(
        color = if (given(defaults, 0)) Color(color.toULong()) else style.color,
        fontSize = if (given(defaults, 1)) unit(fontSize) else style.fontSize,
        fontWeight = if (given(defaults, 2)) fontWeight else style.fontWeight,
        fontFamily = if (given(defaults, 5)) fontFamily else style.fontFamily,
        letterSpacing = if (given(defaults, 7)) unit(letterSpacing) else style.letterSpacing,
        lineHeight = if (given(defaults, 17)) unit(lineHeight) else style.lineHeight,
        lineHeightStyle = if (given(defaults, 20)) lineHeightStyle else style.lineHeightStyle,
    )

    @JvmStatic
    fun copyWith(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeightValue?, fontFamily: FontFamily?,
        letterSpacing: Long, lineHeight: Long, lineHeightStyle: LineHeightStyle?, defaults: Int,
    ): TextStyle = copy(style, color, fontSize, fontWeight?.fontWeight, fontFamily, letterSpacing, lineHeight, lineHeightStyle, defaults)

    @JvmStatic
    fun derive(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
        letterSpacing: Long, lineHeight: Long, lineHeightStyle: LineHeightStyle?, defaults: Int,
    ): TextStyle = copy(style, color, fontSize, fontWeight, fontFamily, letterSpacing, lineHeight, lineHeightStyle, defaults)

    /** TextStyle.merge: the given values that are specified replace the style's. */
    @JvmStatic
    fun merge(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
        letterSpacing: Long, lineHeight: Long, lineHeightStyle: LineHeightStyle?, defaults: Int,
    ): TextStyle = style.merge(
        TextStyle(
            color = if (given(defaults, 0)) Color(color.toULong()) else Color.Unspecified,
            fontSize = if (given(defaults, 1)) unit(fontSize) else TextUnit.Unspecified,
            fontWeight = if (given(defaults, 2)) fontWeight else null,
            fontFamily = if (given(defaults, 5)) fontFamily else null,
            letterSpacing = if (given(defaults, 7)) unit(letterSpacing) else TextUnit.Unspecified,
            lineHeight = if (given(defaults, 17)) unit(lineHeight) else TextUnit.Unspecified,
            lineHeightStyle = if (given(defaults, 20)) lineHeightStyle else null,
        ),
    )
}
