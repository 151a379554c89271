package unnamed

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.ResolvedTextDirection

/**
 * Compose's TextLayoutResult as the cursor code reads it: b is its MultiParagraph (MultiParagraphParts), c its size packed
 * as width in the high 32 bits and height in the low; a and h the bidi run and paragraph directions.
 */
class TextLayoutResultParts(@JvmField val result: TextLayoutResult) {
    @JvmField
    val b: MultiParagraphParts = MultiParagraphParts(result.multiParagraph)

    @JvmField
    val c: Long = (result.size.width.toLong() shl 32) or (result.size.height.toLong() and 0xffffffffL)

    fun a(offset: Int): ResolvedTextDirection = result.getBidiRunDirection(offset)

    fun h(offset: Int): ResolvedTextDirection = result.getParagraphDirection(offset)
}
