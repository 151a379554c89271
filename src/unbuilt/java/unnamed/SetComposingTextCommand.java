/*
 * Applies an input-method "set composing text" edit. The text replaces the active composition, or
 * the selection if there is no composition, and is marked as the new composition when it is not
 * empty. The cursor is then moved as newCursorPosition asks.
 */
package unnamed;

import androidx.compose.ui.text.input.EditCommand;

public final class SetComposingTextCommand implements EditCommand {

    public final AnnotatedText text;
    public final int newCursorPosition;

    public SetComposingTextCommand(String value, int newCursorPosition) {
        this.text = new AnnotatedText(value);
        this.newCursorPosition = newCursorPosition;
    }

    @Override
    public final void applyTo(TextEditBuffer eb) {
        String composingText = this.text.value;
        int compositionStart = eb.compositionStart;
        int unset = -1;
        // A compositionStart of −1 means no composition is active, so the selection span is
        // replaced instead.
        if (compositionStart != -1) {
            eb.replace(compositionStart, eb.compositionEnd, composingText);
            // Empty text sets no new composition range.
            if (composingText.length() > 0) {
                eb.setComposition(compositionStart, compositionStart + composingText.length());
            }
        } else {
            int selectionStart = eb.selectionStart;
            eb.replace(selectionStart, eb.selectionEnd, composingText);
            if (composingText.length() > 0) {
                eb.setComposition(selectionStart, selectionStart + composingText.length());
            }
        }
        int start = eb.selectionStart;
        int end = eb.selectionEnd;
        // cursor is the selection end when the selection is collapsed, and −1 otherwise.
        int cursor = start != end ? unset : end;
        int newCursor = this.newCursorPosition;
        int finalCursor;
        // A positive value counts from just after the text and 0 or less counts from its start.
        // For "abc" with cursor at 8: 1 gives 8, 0 gives 5, −2 gives 3.
        if (newCursor > 0) {
            int offset = cursor + newCursor - 1;
            finalCursor = offset;
        } else {
            int offset = cursor + newCursor - composingText.length();
            finalCursor = offset;
        }
        // The result is kept between 0 and the buffer length. For example, −3 becomes 0.
        int clamped = MathUtils.coerceIn(finalCursor, 0, eb.buffer.length());
        eb.setSelection(clamped, clamped);
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this != other) {
            if (other instanceof SetComposingTextCommand) {
                String thisText = this.text.value;
                SetComposingTextCommand otherCmd = (SetComposingTextCommand) other;
                boolean textEquals = EqualityUtils.areEqual(thisText, otherCmd.text.value);
                if (textEquals && this.newCursorPosition == otherCmd.newCursorPosition) {
                    result = true;
                } else {
                    result = false;
                }
            } else {
                result = false;
            }
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Combines the same two values that equals compares: the text's hash times 31, plus
        // newCursorPosition.
        int textHash = this.text.value.hashCode();
        int result = textHash * 31;
        result += this.newCursorPosition;
        return result;
    }

    @Override
    public final String toString() {
        String prefix = "SetComposingTextCommand(text='";
        String text = this.text.value;
        String separator = "', newCursorPosition=";
        String suffix = ")";
        String result = JsonBuilder.format(this.newCursorPosition, prefix, text, separator, suffix);
        return result;
    }
}
