package unnamed

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/**
 * foundation's TextFieldValue (a final class) under the name the callers use: it holds the library's
 * value and gives its text as [annotated] and its selection packed (start << 32 | end).
 */
open class EditableText(@JvmField val value: TextFieldValue) {
    @JvmField
    val annotated: AnnotatedText = AnnotatedText(value.annotatedString)

    @JvmField
    val selection: Long = TextRanges.rangeOf(value.selection.start, value.selection.end)

    /** [text] with the packed [selection]; [defaults] marks the omitted composition range. */
    constructor(defaults: Int, text: String, selection: Long) :
        this(TextFieldValue(text, TextRange(TextRangePacking.unpackStart(selection), TextRangePacking.unpackEnd(selection))))

    /** [annotated] with the packed [selection]; the composition range stays as it is. */
    fun copy(annotated: AnnotatedText, selection: Long): EditableText = EditableText(
        value.copy(annotated.string, TextRange(TextRangePacking.unpackStart(selection), TextRangePacking.unpackEnd(selection)), value.composition))

    /** The same text with the whole of it selected. */
    fun selectAll(): EditableText = EditableText(value.copy(selection = TextRange(0, value.text.length)))

    override fun equals(other: Any?): Boolean = other is EditableText && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value.toString()
}
