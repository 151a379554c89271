package unnamed;

/**
 * ComposeUiNode's node constructor under the names the inlined layouts use.
 */
public final class LayoutNode2 {
    public static final UiNodeFactory CONSTRUCTOR = UiNodeFactory.INSTANCE;
    public static final UiNodeFactory Constructor = UiNodeFactory.INSTANCE;
    public static final UiNodeFactory FACTORY = UiNodeFactory.INSTANCE;
    public static final UiNodeFactory X = UiNodeFactory.INSTANCE;
    public static final UiNodeFactory factory = UiNodeFactory.INSTANCE;
    public static final UiNodeFactory nodeFactory = UiNodeFactory.INSTANCE;

    private LayoutNode2() {
    }
}
