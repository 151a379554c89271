package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;

/**
 * ComposeUiNode's companion (which an inlined layout reads before it emits its node) and its
 * setters (UiNodeSetter) under the holder and field names the inlined layouts read them by.
 */
public final class ComposeTheme {
    public static final ComposeUiNode.Companion DEFAULT = ComposeUiNode.Companion;
    public static final ComposeUiNode.Companion companion = DEFAULT;
    public static final ComposeUiNode.Companion COMPANION = DEFAULT;
    public static final ComposeUiNode.Companion J = DEFAULT;
    /** A column's start alignment, as the mail rules screen's body lays out its column. */
    public static final Alignment.Horizontal COLUMN_ALIGNMENT = Alignment.Companion.getStart();
    public static final UiNodeSetter SET_MODIFIER = UiNodeSetter.SET_MODIFIER;
    public static final UiNodeSetter SET_MEASURE_POLICY = UiNodeSetter.SET_MEASURE_POLICY;
    public static final UiNodeSetter SET_LOCAL_MAP = UiNodeSetter.SET_LOCALS;
    public static final UiNodeSetter SET_KEY_HASH = UiNodeSetter.SET_COMPOSITE_KEY_HASH;

    private ComposeTheme() {
    }
}
