/*
 * Keeps recent text lines as a singly linked list, newest first. Each DataHolder's primary points
 * to the next older node, and its secondary holds the line. append skips a line equal to the
 * newest one, and replaces the newest line in place when the texts match. Otherwise it pushes a
 * new node and adds the line's length to a running total. That total triggers trimming once it is
 * above 100000 characters.
 */
package unnamed;

public final class BoundedTextBuffer {
    public boolean dirty;
    public DataHolder head;
    public DataHolder tail;
    public int totalLength;
    public Long lastTimestamp;

    public final void append(EditableText logLine) {
        this.dirty = false;
        DataHolder dataHolder = this.head;
        if (Objects2.areEqual(logLine, dataHolder != null ? (EditableText)dataHolder.secondary : null)) return;
        String string = logLine.annotated.text;
        DataHolder current = this.head;
        EditableText headLine;
        String string2;
        if (current != null && (headLine = (EditableText)current.secondary) != null) {
            string2 = headLine.annotated.text;
        } else {
            string2 = null;
        }
        // When the text matches the newest line, the new line is swapped in and totalLength is
        // left unchanged, because the text length is the same.
        if (Objects2.areEqual(string, string2)) {
            DataHolder dataHolder2 = this.head;
            if (dataHolder2 != null) {
                dataHolder2.secondary = logLine;
                return;
            }
            return;
        }
        DataHolder dataHolder3 = new DataHolder(this.head, logLine);
        this.head = dataHolder3;
        // Each newly pushed line resets tail to null.
        this.tail = null;
        this.totalLength += logLine.annotated.text.length();
        if (this.totalLength <= 100000) {
            return;
        }
        DataHolder prev = this.head;
        DataHolder cur = prev != null ? (DataHolder)prev.primary : null;
        // A list with a single node is never trimmed.
        if (cur == null) {
            return;
        }
        // Walk to the second-oldest line and cut off the oldest one
        while (true) {
            DataHolder dataHolder4;
            DataHolder dataHolder5;
            if (prev != null && (dataHolder4 = (DataHolder)prev.primary) != null) {
                dataHolder5 = (DataHolder)dataHolder4.primary;
            } else {
                dataHolder5 = null;
            }
            if (dataHolder5 == null) break;
            prev = (DataHolder)prev.primary;
        }
        if (prev == null) return;
        // For head→B→C the loop stops at B, and setting B.primary to null drops C. At most one
        // node is dropped per append.
        prev.primary = null;
    }
}
