package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;

/**
 * ComposeUiNode's setters (UiNodeSetter) under the holder and field names the inlined layouts
 * read them by, and the vertical centre alignment.
 */
public final class LayoutKeys {
    /** Alignment.TopStart (a BiasAlignment), for a Box's policy (BoxLayouts.boxPolicy). */
    public static final BiasAlignment topStart = (BiasAlignment) Alignment.Companion.getTopStart();
    public static final UiNodeSetter modifierSetter = UiNodeSetter.SET_MODIFIER;
    public static final UiNodeSetter measurePolicySetter = UiNodeSetter.SET_MEASURE_POLICY;
    public static final UiNodeSetter localMapSetter = UiNodeSetter.SET_LOCALS;
    public static final UiNodeSetter keyHashSetter = UiNodeSetter.SET_COMPOSITE_KEY_HASH;
    public static final UiNodeSetter setPolicy = UiNodeSetter.SET_MEASURE_POLICY;
    public static final UiNodeSetter setModifier = UiNodeSetter.SET_MODIFIER;
    public static final UiNodeSetter setLocals = UiNodeSetter.SET_LOCALS;
    public static final UiNodeSetter setKeyHash = UiNodeSetter.SET_COMPOSITE_KEY_HASH;
    public static final UiNodeSetter SET_MODIFIER = UiNodeSetter.SET_MODIFIER;
    public static final UiNodeSetter SET_MEASURE_POLICY = UiNodeSetter.SET_MEASURE_POLICY;
    public static final UiNodeSetter SET_LOCAL_MAP = UiNodeSetter.SET_LOCALS;
    public static final UiNodeSetter SET_COMPOSITE_KEY_HASH = UiNodeSetter.SET_COMPOSITE_KEY_HASH;
    public static final VerticalBias centerVertically = new VerticalBias(0.0f);

    private LayoutKeys() {
    }

    /** A column's start alignment (the connection form's button column). */
    public static final Alignment.Horizontal DEFAULT_ALIGNMENT = Alignment.Companion.getStart();
}
