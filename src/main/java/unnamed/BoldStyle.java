package unnamed;

import java.util.List;

public final class BoldStyle implements InlineNode {

    public final List spans;

    public BoldStyle(final List spans) {
        spans.getClass();
        this.spans = spans;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BoldStyle)) {
            return false;
        } else {
            final BoldStyle that = (BoldStyle)other;
            return Objects2.areEqual(spans, that.spans);
        }
    }

    @Override
    public final int hashCode() {
        return spans.hashCode();
    }

    @Override
    public final String toString() {
        return "Bold(spans=" + spans + ")";
    }
}
