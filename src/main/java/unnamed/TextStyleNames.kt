package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

/*
 * ui-text's TextStyle constructor and copy (value-class parameters: Java cannot call them) in the
 * shrunk forms the Java callers use. The shrinker kept the parameters some caller gives, in
 * TextStyle's own order; [defaults] is the caller's default mask in that full order (color 0,
 * fontSize 1, fontWeight 2, fontFamily 5, letterSpacing 7, textAlign 15, lineHeight 17,
 * lineHeightStyle 20): a set bit keeps the copied style's value (the constructor's default).
 * The copy's long slot between fontFamily and lineHeight is letterSpacing (the waiting
 * TerminalScreenUtils.kt gives it em(0.2) with bit 7 cleared); the constructor's int slot is read as
 * textAlign, the first int in that order (no caller gives it). Colours and text units come in
 * packed (ComposeBridges' textUnitOf).
 */

private fun isDefault(defaults: Int, bit: Int) = defaults and (1 shl bit) != 0

/** TextStyle.copy over the kept slots. */
internal fun copyTextStyle(
    style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
    letterSpacing: Long, lineHeight: Long, lineHeightStyle: LineHeightStyle?, defaults: Int,
): TextStyle = style.copy(
    color = if (isDefault(defaults, 0)) style.color else Color(color.toULong()),
    fontSize = if (isDefault(defaults, 1)) style.fontSize else textUnitOf(fontSize),
    fontWeight = if (isDefault(defaults, 2)) style.fontWeight else fontWeight,
    fontFamily = if (isDefault(defaults, 5)) style.fontFamily else fontFamily,
    letterSpacing = if (isDefault(defaults, 7)) style.letterSpacing else textUnitOf(letterSpacing),
    lineHeight = if (isDefault(defaults, 17)) style.lineHeight else textUnitOf(lineHeight),
    lineHeightStyle = if (isDefault(defaults, 20)) style.lineHeightStyle else lineHeightStyle,
)

/** TextStyle's constructor (of) and copy as the callers give them. */
object TextStyleValue {
    @JvmStatic
    fun of(
        color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long,
        textAlign: Int, lineHeight: Long, defaults: Int,
    ): TextStyle = TextStyle(
        color = if (isDefault(defaults, 0)) Color.Unspecified else Color(color.toULong()),
        fontSize = if (isDefault(defaults, 1)) TextUnit.Unspecified else textUnitOf(fontSize),
        fontWeight = if (isDefault(defaults, 2)) null else fontWeight,
        fontFamily = if (isDefault(defaults, 5)) null else fontFamily,
        letterSpacing = if (isDefault(defaults, 7)) TextUnit.Unspecified else textUnitOf(letterSpacing),
        textAlign = if (isDefault(defaults, 15)) TextAlign.Unspecified else TextAligns.of(textAlign),
        lineHeight = if (isDefault(defaults, 17)) TextUnit.Unspecified else textUnitOf(lineHeight),
    )

    @JvmStatic
    fun copy(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
        letterSpacing: Long, lineHeight: Long, lineHeightStyle: LineHeightStyle?, defaults: Int,
    ): TextStyle = copyTextStyle(style, color, fontSize, fontWeight, fontFamily, letterSpacing, lineHeight, lineHeightStyle, defaults)
}
