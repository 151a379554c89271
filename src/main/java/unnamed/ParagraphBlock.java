package unnamed;

import java.util.ArrayList;

/** A paragraph of a user-guide page: its lines joined and parsed into inline spans. */
public final class ParagraphBlock implements BlockNode2 {
    public final ArrayList spans;

    public ParagraphBlock(ArrayList spans) {
        this.spans = spans;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ParagraphBlock && this.spans.equals(((ParagraphBlock) obj).spans));
    }

    @Override
    public final int hashCode() {
        return this.spans.hashCode();
    }

    @Override
    public final String toString() {
        return "Paragraph(spans=" + this.spans + ")";
    }
}
