package unnamed;

/**
 * ComposeUiNode's setters (UiNodeSetter) under the holder and field names the inlined layouts
 * read them by, and the layout node's constructor (UiNodeFactory).
 */
public final class LayoutNodes {
    public static final UiNodeSetter setModifier = UiNodeSetter.SET_MODIFIER;
    public static final UiNodeSetter setMeasurePolicy = UiNodeSetter.SET_MEASURE_POLICY;
    public static final UiNodeSetter setLocalMap = UiNodeSetter.SET_LOCALS;
    public static final UiNodeSetter setKeyHash = UiNodeSetter.SET_COMPOSITE_KEY_HASH;
    public static final UiNodeFactory FACTORY = UiNodeFactory.INSTANCE;
    public static final UiNodeFactory factory = FACTORY;
    public static final UiNodeFactory CONSTRUCTOR = FACTORY;

    private LayoutNodes() {
    }
}
