package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The layout node's constructor (ComposeUiNode.Constructor) under the names the inlined layouts
 * use, and the node updater's set step.
 */
public final class AlignmentSpec {
    public static final Function0<ComposeUiNode> NODE_FACTORY = ComposeUiNode.Companion.getConstructor();
    public static final Function0<ComposeUiNode> CONSTRUCTOR = NODE_FACTORY;
    public static final Function0<ComposeUiNode> nodeFactory = NODE_FACTORY;
    public static final Function0<ComposeUiNode> constructor = NODE_FACTORY;
    public static final Function0<ComposeUiNode> LAYOUT_NODE = NODE_FACTORY;
    public static final Function0<ComposeUiNode> nodeConstructor = NODE_FACTORY;
    public static final Function0<ComposeUiNode> NODE_CONSTRUCTOR = NODE_FACTORY;
    public static final Function0<ComposeUiNode> FACTORY = NODE_FACTORY;
    public static final Function0<ComposeUiNode> factory = NODE_FACTORY;
    public static final Function0<ComposeUiNode> X = NODE_FACTORY;
    public static final Function0<ComposeUiNode> DEFAULT = NODE_FACTORY;
    public static final Function0<ComposeUiNode> DEFAULT_SPEC = NODE_FACTORY;

    private AlignmentSpec() {
    }

    /**
     * Updater.set: while inserting, or when value differs from the one remembered, remembers it
     * and applies setter to the current node.
     */
    public static void set(Composer composer, Function2 setter, Object value) {
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }
}
