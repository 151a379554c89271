package unnamed;

import androidx.compose.ui.Alignment;

/**
 * ComposeUiNode's node setters and the row alignments under the holder name the terminal options
 * sheet's inlined rows read them by (the library's own: UiNodeSetter, Alignment).
 */
public final class NodeOps {
    public static final NodeSetter setPolicy = UiNodeSetter.SET_MEASURE_POLICY;
    public static final NodeSetter setLocals = UiNodeSetter.SET_LOCALS;
    public static final NodeSetter setKeyHash = UiNodeSetter.SET_COMPOSITE_KEY_HASH;
    public static final NodeSetter setModifier = UiNodeSetter.SET_MODIFIER;
    public static final Alignment.Vertical centerAlign = Alignment.Companion.getCenterVertically();
    public static final Alignment.Vertical topAlign = Alignment.Companion.getTop();

    private NodeOps() {
    }
}
