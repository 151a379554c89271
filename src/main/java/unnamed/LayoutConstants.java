package unnamed;

import androidx.compose.ui.BiasAlignment;

/**
 * ComposeUiNode's setters (UiNodeSetter) under the holder and field names the inlined layouts read
 * them by.
 */
public final class LayoutConstants {
    public static final UiNodeSetter SET_MEASURE_POLICY = UiNodeSetter.SET_MEASURE_POLICY;
    public static final UiNodeSetter setMeasurePolicy = UiNodeSetter.SET_MEASURE_POLICY;
    public static final UiNodeSetter SET_LOCAL_MAP = UiNodeSetter.SET_LOCALS;
    public static final UiNodeSetter setLocalMap = UiNodeSetter.SET_LOCALS;
    public static final UiNodeSetter SET_MODIFIER = UiNodeSetter.SET_MODIFIER;
    public static final UiNodeSetter setModifier = UiNodeSetter.SET_MODIFIER;
    public static final UiNodeSetter SET_KEY_HASH = UiNodeSetter.SET_COMPOSITE_KEY_HASH;
    public static final UiNodeSetter setKeyHash = UiNodeSetter.SET_COMPOSITE_KEY_HASH;
    /** Alignment.CenterHorizontally, as the desktop screen's empty state reads it from here. */
    public static final BiasAlignment.Horizontal CENTER_HORIZONTALLY = new BiasAlignment.Horizontal(0.0F);
    /** Alignment.Start: a column's children at its start edge. */
    public static final BiasAlignment.Horizontal START = new BiasAlignment.Horizontal(-1.0F);
    /** Alignment.TopStart: a box's child in its top start corner. */
    public static final BiasAlignment TOP_START = new BiasAlignment(-1.0F, -1.0F);

    private LayoutConstants() {
    }
}
