/*
 * Pairs annotated text with the offset mapping between original and transformed positions.
 * Equality and hashing combine both, with the text first.
 */
package unnamed;

import androidx.compose.ui.text.input.OffsetMapping;

public final class TransformedText {
    public final AnnotatedText text;
    public final OffsetMapping offsetMapping;

    public TransformedText(AnnotatedText text, OffsetMapping offsetMapping) {
        this.text = text;
        this.offsetMapping = offsetMapping;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TransformedText)) return false;
        TransformedText transformedText = (TransformedText) o;
        // The mapping's own equals is called, so it must be non-null, and identity decides unless
        // its class overrides equals.
        return EqualsHelper.areEqual(this.text, transformedText.text) && this.offsetMapping.equals(transformedText.offsetMapping);
    }

    @Override
    public final int hashCode() {
        AnnotatedText annotatedText = this.text;
        // Text hash times 31 plus the mapping hash; both fields are used here without null guards.
        int hashCode = annotatedText.hashCode() * 31;
        return this.offsetMapping.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        return "TransformedText(text=" + this.text + ", offsetMapping=" + this.offsetMapping + ")";
    }
}
