@file:JvmName("ComposeBridges")

package unnamed

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/*
 * Library composables whose JVM names Java cannot call, under plain names (notes/compose.md).
 * Value classes come in raw: colours as their packed Long, text units as their packed Long
 * (unit type in the high word, the float's bits in the low word).
 */

/** A TextUnit from its packed value: high word 1 is sp, 2 is em, anything else unspecified. */
internal fun textUnitOf(packed: Long): TextUnit {
    val value = Float.fromBits(packed.toInt())
    return when (packed ushr 32) {
        1L -> value.sp
        2L -> value.em
        else -> TextUnit.Unspecified
    }
}

/**
 * material3's Text. [defaults] is the caller's default mask in Text's own parameter numbering
 * (text 0, modifier 1, color 2, autoSize 3, fontSize 4, fontStyle 5, fontWeight 6, fontFamily 7,
 * letterSpacing 8, textDecoration 9, textAlign 10, lineHeight 11, overflow 12, softWrap 13,
 * maxLines 14, minLines 15, onTextLayout 16, style 17): a set bit takes Text's default.
 */
@Composable
@JvmName("materialText")
fun materialText(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?,
    fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?,
    lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
    defaults: Int,
) {
    fun isDefault(bit: Int) = defaults and (1 shl bit) != 0
    Text(
        text,
        modifier = if (isDefault(1) || modifier == null) Modifier else modifier,
        color = if (isDefault(2)) Color.Unspecified else Color(color.toULong()),
        fontSize = if (isDefault(4)) TextUnit.Unspecified else textUnitOf(fontSize),
        fontWeight = if (isDefault(6)) null else fontWeight,
        fontFamily = if (isDefault(7)) null else fontFamily,
        letterSpacing = if (isDefault(8)) TextUnit.Unspecified else textUnitOf(letterSpacing),
        textDecoration = if (isDefault(9)) null else textDecoration,
        textAlign = if (isDefault(10)) null else textAlign,
        lineHeight = if (isDefault(11)) TextUnit.Unspecified else textUnitOf(lineHeight),
        overflow = if (isDefault(12)) TextOverflow.Clip else textOverflowOf(overflow),
        softWrap = if (isDefault(13)) true else softWrap,
        maxLines = if (isDefault(14)) Int.MAX_VALUE else maxLines,
        minLines = if (isDefault(15)) 1 else minLines,
        style = if (isDefault(17) || style == null) LocalTextStyle.current else style,
    )
}

/** TextOverflow from its raw value (1 Clip, 2 Ellipsis, 3 Visible, 4 StartEllipsis, 5 MiddleEllipsis). */
internal fun textOverflowOf(value: Int): TextOverflow = when (value) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    4 -> TextOverflow.StartEllipsis
    5 -> TextOverflow.MiddleEllipsis
    else -> TextOverflow.Clip
}

/* Modifier steps that take Dp (a value class): the Dp comes in as its raw Float. */

fun sizeModifier(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

fun heightModifier(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

fun widthModifier(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

fun paddingModifier(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

fun paddingModifier(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
    modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

fun paddingModifier(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)

/** unit's IntOffset boxed from its packed value (x high, y low); nullable so Java gets the box. */
fun intOffsetOf(packed: Long): androidx.compose.ui.unit.IntOffset? =
    androidx.compose.ui.unit.IntOffset((packed shr 32).toInt(), packed.toInt())

/** foundation-layout's PaddingValues(start, top, end, bottom) over Float dp. */
fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): androidx.compose.foundation.layout.PaddingValues =
    androidx.compose.foundation.layout.PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/** ui-geometry's Offset boxed from its packed value (x's float bits high, y's low); nullable so Java gets the box. */
fun offsetOf(packed: Long): androidx.compose.ui.geometry.Offset? = androidx.compose.ui.geometry.Offset(packed)
