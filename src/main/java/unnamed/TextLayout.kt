package unnamed

import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.TextLayoutResult

/** Compose's TextLayoutResult under its app name, with its paragraphs as [MultiLineText]. */
class TextLayout(@JvmField val result: TextLayoutResult) {
    @JvmField val paragraphs: MultiLineText = MultiLineText(result.multiParagraph)

    /** The word around [offset]: its start in the high 32 bits, its end in the low 32 bits. */
    fun wordBoundary(offset: Int): Long {
        val range = result.getWordBoundary(offset)
        return (range.start.toLong() shl 32) or (range.end.toLong() and 0xffffffffL)
    }

    fun lineStart(line: Int): Int = result.getLineStart(line)
}

/** Compose's MultiParagraph under its app name. */
class MultiLineText(@JvmField val paragraph: MultiParagraph) {
    @JvmField val lineCount: Int = paragraph.lineCount

    fun lineForOffset(offset: Int): Int = paragraph.getLineForOffset(offset)

    fun lineEnd(line: Int, visibleEnd: Boolean): Int = paragraph.getLineEnd(line, visibleEnd)
}
