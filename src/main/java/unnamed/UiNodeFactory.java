package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

/**
 * ComposeUiNode's node constructor (the layout node an inlined layout creates) under the factory
 * names the callers declare.
 */
public final class UiNodeFactory implements NodeFactory, NodeConstructor, LayoutNodeFactory, RestartKey {
    public static final UiNodeFactory INSTANCE = new UiNodeFactory(ComposeUiNode.Companion.getConstructor());

    private final Function0 target;

    private UiNodeFactory(Function0 target) {
        this.target = target;
    }

    @Override
    public Object invoke() {
        return target.invoke();
    }
}
