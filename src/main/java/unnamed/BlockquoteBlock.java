package unnamed;

import java.util.ArrayList;

/** A block quote of a user-guide page: its '>' lines joined and parsed into inline spans. */
public final class BlockquoteBlock implements BlockNode2 {
    public final ArrayList spans;

    public BlockquoteBlock(ArrayList spans) {
        this.spans = spans;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof BlockquoteBlock && this.spans.equals(((BlockquoteBlock) obj).spans));
    }

    @Override
    public final int hashCode() {
        return this.spans.hashCode();
    }

    @Override
    public final String toString() {
        return "Blockquote(spans=" + this.spans + ")";
    }
}
