package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/**
 * ComposeUiNode's node constructor (Composer.createNode's argument in the inlined layouts) under
 * the holder names these callers read, and ComposeUiNode's companion.
 */
public final class NodeFactories {
    public static final UiNodeFactory CONSTRUCTOR = UiNodeFactory.INSTANCE;
    public static final UiNodeFactory DEFAULT = CONSTRUCTOR;
    public static final UiNodeFactory LAYOUT_NODE = CONSTRUCTOR;
    public static final UiNodeFactory NODE_FACTORY = CONSTRUCTOR;
    public static final UiNodeFactory constructor = CONSTRUCTOR;
    public static final UiNodeFactory layoutNode = CONSTRUCTOR;
    public static final UiNodeFactory nodeConstructor = CONSTRUCTOR;
    public static final UiNodeFactory nodeFactory = CONSTRUCTOR;
    public static final ComposeUiNode.Companion companion = ComposeUiNode.Companion;

    private NodeFactories() {
    }
}
