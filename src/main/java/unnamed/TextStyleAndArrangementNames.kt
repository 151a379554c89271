package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.TextUnit

/*
 * ui-text's final text-style classes under the names the markdown
 * renderer (`MarkdownRendererKt`'s inline text) uses, each holding the library's value that goes on
 * to the library.
 */

/** ui-text's FontWeight under the name the callers use: `weight` is its 1..1000 weight. */
class FontWeightValue(@JvmField val weight: Int) {
    @JvmField val fontWeight: FontWeight = FontWeight(weight)

    companion object {
        @JvmField val NORMAL = FontWeightValue(400)
        @JvmField val semiBold = FontWeightValue(600)
        @JvmField val bold = FontWeightValue(700)
    }
}

/** ui-text's FontStyle (0 normal, 1 italic) under the name the callers use. */
class FontStyleValue(@JvmField val value: Int) {
    val fontStyle: FontStyle get() = FontStyle(value)
}

/** ui-text's TextDecoration under the name the callers use. */
class TextDecorationStyle(@JvmField val decoration: TextDecoration) {
    companion object {
        @JvmField val underline = TextDecorationStyle(TextDecoration.Underline)
        @JvmField val lineThrough = TextDecorationStyle(TextDecoration.LineThrough)
    }
}

/**
 * ui-text's SpanStyle in the short form the callers build it: colours and text units packed Longs,
 * `defaults` the caller's default mask over the constructor's parameters (a set bit: the library's
 * default; bit 0 color, 1 fontSize, 2 fontWeight, 3 fontStyle, 5 fontFamily, 6 fontFeatureSettings,
 * 7 letterSpacing, 10 localeList, 11 background, 12 textDecoration, 13 shadow).
 */
class SpanStyleData(
    color: Long, fontSize: Long, fontWeight: FontWeightValue?, fontStyle: FontStyleValue?, fontSynthesis: Any?,
    fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?,
    textGeometricTransform: TextGeometricTransform?, localeList: LocaleList?, background: Long,
    textDecoration: TextDecorationStyle?, shadow: Shadow?, defaults: Int,
) {
    @JvmField val style: SpanStyle

    init {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        fun color(packed: Long, bit: Int) = if (given(bit)) Color(packed.toULong()) else Color.Unspecified
        fun unit(packed: Long, bit: Int) = if (given(bit)) FontFamily2.unit(packed) else TextUnit.Unspecified
        style = SpanStyle(
            color = color(color, 0),
            fontSize = unit(fontSize, 1),
            fontWeight = fontWeight?.fontWeight,
            fontStyle = fontStyle?.fontStyle,
            fontFamily = fontFamily,
            fontFeatureSettings = fontFeatureSettings,
            letterSpacing = unit(letterSpacing, 7),
            textGeometricTransform = textGeometricTransform,
            localeList = localeList,
            background = color(background, 11),
            textDecoration = textDecoration?.decoration,
            shadow = shadow,
        )
    }
}

/**
 * foundation-layout's alignment lambda of `Arrangement.spacedBy(space, alignment)` under the name the
 * markdown renderer's flow row and a settings column give it: main's [AlignmentLambda] (kind 1 the
 * alignment it holds, kind 11 the start).
 */
class ArrangementAlignment(alignment: Alignment.Horizontal?, kind: Byte) : AlignmentLambda(alignment, kind) {
    constructor(kind: Byte) : this(null, kind)
}

/** The same start alignment lambda (kind 11) under the name a row of icons gives it. */
class AlignLambda(kind: Byte) : AlignmentLambda(null, kind)

/**
 * foundation-layout's spaced arrangement (`Arrangement.spacedBy(space, alignment)`) under the names a
 * settings column and a row of icons give it: main's [SpacedArrangement].
 */
class DimensionStyle(spacing: Float, reversed: Boolean, align: IndexResolver?) : SpacedArrangement(spacing, reversed, align)

class LinearMeasurePolicy(spacing: Float, reversed: Boolean, align: IndexResolver?) : SpacedArrangement(spacing, reversed, align)

/** The same start alignment lambda (kind 11) under the names a tab row and a dialog column give it. */
class HorizontalAlignLambda(kind: Byte) : AlignmentLambda(null, kind)

class SpacingAlignLambda(kind: Byte) : AlignmentLambda(null, kind)
