package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

/**
 * ComposeUiNode's node constructor (the layout node an inlined layout creates) under the factory
 * names the callers declare (the keys screen declares it an ActionRunnerLambda, the merged no-argument
 * action class it is one kind of).
 */
public final class UiNodeFactory extends ActionRunnerLambda implements NodeFactory, NodeConstructor, LayoutNodeFactory, RestartKey, RestartMarker, RecomposeMarker {
    public static final UiNodeFactory INSTANCE = new UiNodeFactory(ComposeUiNode.Companion.getConstructor());
    /** INSTANCE under the name the mail top bar's menu box reads. */
    public static final UiNodeFactory COMPANION = INSTANCE;
    /** INSTANCE under the name ComposeLambda13's rows read (NodeFactory and LayoutNodeFactory both name one). */
    public static final UiNodeFactory CONSTRUCTOR = INSTANCE;

    private final Function0 target;

    private UiNodeFactory(Function0 target) {
        super((byte) -1);
        this.target = target;
    }

    @Override
    public Object invoke() {
        return target.invoke();
    }
}
