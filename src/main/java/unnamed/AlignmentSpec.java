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
    public static final UiNodeFactory NODE_FACTORY = UiNodeFactory.INSTANCE;
    public static final UiNodeFactory CONSTRUCTOR = NODE_FACTORY;
    public static final UiNodeFactory nodeFactory = NODE_FACTORY;
    public static final UiNodeFactory constructor = NODE_FACTORY;
    public static final UiNodeFactory LAYOUT_NODE = NODE_FACTORY;
    public static final UiNodeFactory nodeConstructor = NODE_FACTORY;
    public static final UiNodeFactory NODE_CONSTRUCTOR = NODE_FACTORY;
    public static final UiNodeFactory FACTORY = NODE_FACTORY;
    public static final UiNodeFactory factory = NODE_FACTORY;
    public static final UiNodeFactory X = NODE_FACTORY;
    public static final UiNodeFactory DEFAULT = NODE_FACTORY;
    public static final UiNodeFactory DEFAULT_SPEC = NODE_FACTORY;
    public static final UiNodeFactory RESTART_KEY = NODE_FACTORY;
    public static final UiNodeFactory restartKey = NODE_FACTORY;
    public static final UiNodeFactory RESTART = NODE_FACTORY;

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
