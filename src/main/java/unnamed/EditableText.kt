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

    /** [annotated] under the other names the text-field callers read. */
    @JvmField
    val text: AnnotatedText = annotated

    @JvmField
    val annotatedText: AnnotatedText = annotated

    /** [text] with the packed [selection] and the composition range (a TextRange, or null for none). */
    constructor(text: AnnotatedText, selection: Long, composition: Any?) :
        this(TextFieldValue(text.string, TextRange(TextRangePacking.unpackStart(selection), TextRangePacking.unpackEnd(selection)), composition as TextRange?))

    /** [text] with the packed [selection]; [defaults] marks the omitted composition range. */
    constructor(defaults: Int, text: String, selection: Long) :
        this(TextFieldValue(text, TextRange(TextRangePacking.unpackStart(selection), TextRangePacking.unpackEnd(selection))))

    /** [annotated] with the packed [selection]; the composition range stays as it is. */
    fun copy(annotated: AnnotatedText, selection: Long): EditableText = EditableText(
        value.copy(annotated.string, TextRange(TextRangePacking.unpackStart(selection), TextRangePacking.unpackEnd(selection)), value.composition))

    /** The same text with the whole of it selected. */
    fun selectAll(): EditableText = EditableText(value.copy(selection = TextRange(0, value.text.length)))

    override fun equals(other: Any?): Boolean = other is EditableText && other.value == value

    companion object {
        /**
         * TextFieldValue.copy under its callers' name: [defaults] bit 0 keeps the text (else
         * [annotated]), bit 1 the selection (else the packed [selection]); the composition stays.
         */
        @JvmStatic
        fun copyWith(of: EditableText, annotated: AnnotatedText?, selection: Long, defaults: Int): EditableText {
            val text = if (defaults and 1 != 0 || annotated == null) of.value.annotatedString else annotated.string
            val range = if (defaults and 2 != 0) of.value.selection
                else TextRange(TextRangePacking.unpackStart(selection), TextRangePacking.unpackEnd(selection))
            return EditableText(of.value.copy(text, range, of.value.composition))
        }
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value.toString()
}
