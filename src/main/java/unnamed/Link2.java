/*
 * Inline link node that pairs a list of child spans with an href string. Both are required, and
 * equality, hashing and text use both.
 */
package unnamed;

import java.util.List;

public final class Link2 implements InlineNode {
    public final List spans;
    public final String href;

    public Link2(List list, String href) {
        // Rejects a null list or href at construction, so hashCode and toString can dereference
        // both fields without checks.
        list.getClass();
        href.getClass();
        this.spans = list;
        this.href = href;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Link2)) {
            return false;
        }
        Link2 link2 = (Link2) obj;
        if (!Equality.areEqual(this.spans, link2.spans)) {
            return false;
        }
        return Equality.areEqual(this.href, link2.href);
    }

    @Override
    public final int hashCode() {
        return (this.spans.hashCode() * 31) + this.href.hashCode();
    }

    @Override
    public final String toString() {
        return "Link(spans=" + this.spans + ", href=" + this.href + ")";
    }
}
