package unnamed;

/**
 * ComposeUiNode's setters (UiNodeSetter) under the holder and field names the inlined layouts
 * read them by.
 */
public final class NodeSetters {
    public static final UiNodeSetter setModifier = UiNodeSetter.SET_MODIFIER;
    public static final UiNodeSetter setMeasurePolicy = UiNodeSetter.SET_MEASURE_POLICY;
    public static final UiNodeSetter setLocalMap = UiNodeSetter.SET_LOCALS;
    public static final UiNodeSetter setCompositeHash = UiNodeSetter.SET_COMPOSITE_KEY_HASH;
    /** Alignment.CenterVertically, as the inlined rows read it beside the setters. */
    public static final VerticalAlign alignCenterVertically = VerticalAlign.of(androidx.compose.ui.Alignment.Companion.getCenterVertically());

    private NodeSetters() {
    }
}
