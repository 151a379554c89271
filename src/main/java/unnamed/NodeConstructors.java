package unnamed;

/**
 * ComposeUiNode's node constructor under the names the inlined layouts use.
 */
public final class NodeConstructors {
    public static final UiNodeFactory CONSTRUCTOR = UiNodeFactory.INSTANCE;
    public static final UiNodeFactory Constructor = UiNodeFactory.INSTANCE;
    public static final UiNodeFactory LAYOUT_NODE = UiNodeFactory.INSTANCE;
    public static final UiNodeFactory constructor = UiNodeFactory.INSTANCE;
    public static final UiNodeFactory layoutNode = UiNodeFactory.INSTANCE;

    private NodeConstructors() {
    }
}
