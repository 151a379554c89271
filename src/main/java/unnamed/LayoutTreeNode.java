package unnamed;

import androidx.compose.ui.node.LayoutNode;
import java.util.List;

/**
 * ui's LayoutNode (internal and final) under the name the callers use: it holds the library's node
 * and gives its layout state, parent, children and the two passes' measurables (lookahead: active,
 * main pass: idle). {@link #FACTORY} is the node constructor inlined layouts create nodes with.
 */
public final class LayoutTreeNode {
    public static final UiNodeFactory FACTORY = UiNodeFactory.INSTANCE;
    public static final UiNodeFactory CONSTRUCTOR = UiNodeFactory.INSTANCE;

    public final LayoutNode node;
    public final NodeState state;

    public LayoutTreeNode(LayoutNode node) {
        this.node = node;
        this.state = new NodeState(node.getLayoutState$ui());
    }

    public LayoutTreeNode getParent() {
        LayoutNode parent = node.getParent$ui();
        return parent == null ? null : new LayoutTreeNode(parent);
    }

    /** The children in order, as a list over a vector. */
    public List getChildren() {
        List<LayoutNode> children = node.getChildren$ui();
        MutableVector vector = new MutableVector(new Object[Math.max(children.size(), 1)]);
        for (LayoutNode child : children) {
            vector.add(new LayoutTreeNode(child));
        }
        return new VectorListView(vector);
    }

    /** The lookahead pass's measurable of this node. */
    public Object getActiveBounds() {
        return node.getLookaheadPassDelegate$ui();
    }

    /** The main pass's measurable of this node. */
    public Object getIdleBounds() {
        return node.getMeasurePassDelegate$ui();
    }

    /** The node's layout state: {@code mode} is where it is in measuring and laying out. */
    public static final class NodeState {
        public final LayoutNode.LayoutState mode;

        public NodeState(LayoutNode.LayoutState mode) {
            this.mode = mode;
        }
    }
}
