package unnamed;

/**
 * ComposeUiNode's setters (UiNodeSetter) under the holder and field names the inlined layouts
 * read them by.
 */
public final class LayoutNodeDefaults {
    public static final UiNodeSetter SET_MODIFIER = UiNodeSetter.SET_MODIFIER;
    public static final UiNodeSetter SET_MEASURE_POLICY = UiNodeSetter.SET_MEASURE_POLICY;
    public static final UiNodeSetter SET_COMPOSITION_LOCAL_MAP = UiNodeSetter.SET_LOCALS;
    public static final UiNodeSetter SET_COMPOSITE_KEY_HASH = UiNodeSetter.SET_COMPOSITE_KEY_HASH;

    private LayoutNodeDefaults() {
    }
}
