package unnamed;

import java.util.List;

/** Italic inline span of a user-guide page; its content is parsed into spans of its own. */
public final class ItalicNode implements InlineNode {
    public final List spans;

    public ItalicNode(List spans) {
        spans.getClass();
        this.spans = spans;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ItalicNode && this.spans.equals(((ItalicNode) obj).spans));
    }

    @Override
    public final int hashCode() {
        return this.spans.hashCode();
    }

    @Override
    public final String toString() {
        return "Italic(spans=" + this.spans + ")";
    }
}
