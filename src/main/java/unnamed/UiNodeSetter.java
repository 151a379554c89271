package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

/**
 * ComposeUiNode's setters under the setter names the inlined layouts declare (NodeSetter,
 * ComposePreviewContent): each hands the node and the value on to the library's setter.
 */
public final class UiNodeSetter implements NodeSetter, ComposePreviewContent {
    public static final UiNodeSetter SET_MEASURE_POLICY = new UiNodeSetter(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final UiNodeSetter SET_LOCALS = new UiNodeSetter(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final UiNodeSetter SET_MODIFIER = new UiNodeSetter(ComposeUiNode.Companion.getSetModifier());
    public static final UiNodeSetter SET_COMPOSITE_KEY_HASH = new UiNodeSetter(ComposeUiNode.Companion.getSetCompositeKeyHash());

    private final Function2 target;

    private UiNodeSetter(Function2 target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object node, Object value) {
        return target.invoke(node, value);
    }
}
