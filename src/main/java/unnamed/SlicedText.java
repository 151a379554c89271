/*
 * Holds text together with an optional source range. slice cuts a sub-sequence and shifts the
 * range's column and index by the start offset, keeping its line.
 */
package unnamed;

public final class SlicedText {
    public final CharSequence content;
    public final TextRange sourceRange;

    public SlicedText(CharSequence charSequence, TextRange textRange) {
        if (charSequence == null) {
            throw new NullPointerException("content must not be null");
        }
        this.content = charSequence;
        this.sourceRange = textRange;
    }

    public final SlicedText slice(int i, int i2) {
        CharSequence charSequenceSubSequence = this.content.subSequence(i, i2);
        TextRange textRange = this.sourceRange;
        TextRange slicedRange = null;
        if (textRange != null) {
            int i3 = i2 - i;
            // An empty slice gets no range; e.g. slice(3, 3) yields a null range even when the
            // source has one.
            if (i3 != 0) {
                slicedRange = new TextRange(textRange.line, textRange.column + i, textRange.index + i, i3);
            }
        }
        return new SlicedText(charSequenceSubSequence, slicedRange);
    }
}
