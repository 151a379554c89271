/*
 * Edit command that inserts text in place of the active composition, or of the selection when
 * there is no composition, then places the cursor relative to the inserted text. The String
 * constructor wraps its text in an AnnotatedText. Equality and hashing use only the plain text and
 * the cursor position.
 */
package unnamed;

import androidx.compose.ui.text.input.EditCommand;

public final class CommitTextCommand implements EditCommand {
    public final AnnotatedText text;
    public final int newCursorPosition;

    public CommitTextCommand(String str, int i) {
        this(new AnnotatedText(str), i);
    }

    @Override // unnamed.EditCommand
    public final void applyTo(EditingBuffer editingBuffer) {
        int compositionStart = editingBuffer.compositionStart;
        AnnotatedText annotatedText = this.text;
        int cursor = -1;
        // A compositionStart of -1 means there is no composition, so the selection range is
        // replaced instead.
        if (compositionStart != -1) {
            editingBuffer.replace(compositionStart, editingBuffer.compositionEnd, annotatedText.text);
        } else {
            editingBuffer.replace(editingBuffer.selectionStart, editingBuffer.selectionEnd, annotatedText.text);
        }
        int selectionStart = editingBuffer.selectionStart;
        int selectionEnd = editingBuffer.selectionEnd;
        // Only a collapsed selection yields a cursor; otherwise cursor stays -1 and the target is
        // computed from that.
        if (selectionStart == selectionEnd) {
            cursor = selectionEnd;
        }
        int position = this.newCursorPosition;
        // Example: cursor 5 and text "abc" give 5 for position 1, 6 for position 2 and 2 for
        // position 0. The result is clamped to 0..buffer length, so a -1 becomes 0.
        int target = MathUtils.coerceIn(position > 0 ? (cursor + position) - 1 : (cursor + position) - annotatedText.text.length(), 0, editingBuffer.buffer.length());
        editingBuffer.setSelection(target, target);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommitTextCommand)) {
            return false;
        }
        CommitTextCommand commitTextCommand = (CommitTextCommand) obj;
        return Objects2.areEqual(this.text.text, commitTextCommand.text.text) && this.newCursorPosition == commitTextCommand.newCursorPosition;
    }

    @Override
    public final int hashCode() {
        return (this.text.text.hashCode() * 31) + this.newCursorPosition;
    }

    @Override
    public final String toString() {
        return StringTemplates.format(this.newCursorPosition, "CommitTextCommand(text='", this.text.text, "', newCursorPosition=", ")");
    }

    public CommitTextCommand(AnnotatedText annotatedText, int i) {
        this.text = annotatedText;
        this.newCursorPosition = i;
    }
}
