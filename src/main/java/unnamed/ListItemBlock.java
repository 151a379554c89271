package unnamed;

import java.util.ArrayList;

/** A list item of a user-guide page: its nesting depth, its marker (a bullet or "1.") and its spans. */
public final class ListItemBlock implements BlockNode2 {
    public final int depth;
    public final String marker;
    public final ArrayList spans;

    public ListItemBlock(int depth, String marker, ArrayList spans) {
        this.depth = depth;
        this.marker = marker;
        this.spans = spans;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ListItemBlock)) {
            return false;
        }
        ListItemBlock other = (ListItemBlock) obj;
        return this.depth == other.depth && this.marker.equals(other.marker) && this.spans.equals(other.spans);
    }

    @Override
    public final int hashCode() {
        return (Integer.hashCode(this.depth) * 31 + this.marker.hashCode()) * 31 + this.spans.hashCode();
    }

    @Override
    public final String toString() {
        return "ListItem(depth=" + this.depth + ", marker=" + this.marker + ", spans=" + this.spans + ")";
    }
}
