package unnamed;

/** A horizontal rule of a user-guide page: one instance, no content. */
public final class BlankLineNode implements BlockNode2 {
    public static final BlankLineNode INSTANCE = new BlankLineNode();

    private BlankLineNode() {
    }

    @Override
    public final String toString() {
        return "HorizontalRule";
    }
}
