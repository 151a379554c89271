package unnamed

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Compose's TextFieldValue as the seeded text fields read it, holding the real one: a is its text (so), b its
 * selection packed as start in the high 32 bits and end in the low. It is an EditableText (the
 * same class under the name the text fields and their callbacks use), so a form that seeds its
 * state with one hands it to them as it is.
 */
class TextFieldValueParts(value: TextFieldValue) : EditableText(value) {
    /**
     * The defaults constructor: bit 2 of defaults leaves the selection at its default (the
     * start of the text), otherwise selection is taken packed as b gives it.
     */
    constructor(defaults: Int, text: String, selection: Long) : this(
        TextFieldValue(
            text,
            if (defaults and 2 != 0) TextRange.Zero else TextRange((selection shr 32).toInt(), selection.toInt()),
        ),
    )

    @JvmField
    val a: so = so(value.annotatedString)

    @JvmField
    val b: Long = (value.selection.start.toLong() shl 32) or (value.selection.end.toLong() and 0xffffffffL)
}
