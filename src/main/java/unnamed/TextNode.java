package unnamed;

/** Plain text of a user-guide page's inline spans. */
public final class TextNode implements InlineNode {
    public final String text;

    public TextNode(String text) {
        text.getClass();
        this.text = text;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof TextNode && this.text.equals(((TextNode) obj).text));
    }

    @Override
    public final int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public final String toString() {
        return "Text(text=" + this.text + ")";
    }
}
