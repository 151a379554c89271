package unnamed;

/**
 * Column's default arrangement (top), the vertical centre alignment and ComposeUiNode's setters
 * (UiNodeSetter) under the holder and field names the inlined layouts read them by.
 */
public final class LayoutDefaults {
    public static final VerticalArrangement defaultArrangement = Arrangements.TOP;
    public static final VerticalBias centerVertically = new VerticalBias(0.0f);
    public static final UiNodeSetter setMeasurePolicy = UiNodeSetter.SET_MEASURE_POLICY;
    public static final UiNodeSetter setResolvedCompositionLocals = UiNodeSetter.SET_LOCALS;
    public static final UiNodeSetter setModifier = UiNodeSetter.SET_MODIFIER;
    public static final UiNodeSetter setCompositeKeyHash = UiNodeSetter.SET_COMPOSITE_KEY_HASH;

    private LayoutDefaults() {
    }
}
