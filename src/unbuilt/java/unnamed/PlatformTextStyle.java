/*
 * Holds a platform span style and a paragraph style, either possibly null, as a value object with
 * equality, hashing and a text form over both.
 */
package unnamed;

import androidx.compose.ui.text.PlatformSpanStyle;

public final class PlatformTextStyle {

    public final PlatformSpanStyle spanStyle;
    public final ParagraphStyle2 paragraphStyle;

    public PlatformTextStyle(PlatformSpanStyle spanStyle, ParagraphStyle2 paragraphStyle) {
        this.spanStyle = spanStyle;
        this.paragraphStyle = paragraphStyle;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof PlatformTextStyle)) {
            return false;
        } else {
            ParagraphStyle2 paragraphStyle = this.paragraphStyle;
            PlatformTextStyle other = (PlatformTextStyle) obj;
            // Equal only when both the paragraph style and the span style match those of the other
            // object.
            if (Objects2.areEqual(paragraphStyle, other.paragraphStyle)) {
                if (Objects2.areEqual(this.spanStyle, other.spanStyle)) {
                    return true;
                }
            }
            return false;
        }
    }

    public final int hashCode() {
        PlatformSpanStyle span = this.spanStyle;
        int paragraphHash = 0;
        int spanHash;
        // A null style contributes 0 to the hash.
        if (span != null) {
            spanHash = span.hashCode();
        } else {
            spanHash = 0;
        }
        ParagraphStyle2 paragraph = this.paragraphStyle;
        if (paragraph != null) {
            paragraphHash = paragraph.hashCode();
        }
        // For example, a span hash of 2 and a paragraph hash of 5 give 2 * 31 + 5 = 67; with both
        // styles null the hash is 0.
        return (spanHash * 31) + paragraphHash;
    }

    public final String toString() {
        return "PlatformTextStyle(spanStyle=" + this.spanStyle + ", paragraphSyle=" + this.paragraphStyle + ")";
    }
}
