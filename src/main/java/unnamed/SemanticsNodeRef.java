package unnamed;

import androidx.compose.ui.node.NodeCoordinator;
import androidx.compose.ui.semantics.SemanticsNode;
import java.util.ArrayList;
import java.util.List;

/**
 * ui's SemanticsNode (a final class) under the name UiUtils's scroll-capture walk uses: it holds the
 * library's node and gives its unmerged configuration as the field the walk reads.
 */
public final class SemanticsNodeRef {
    public final SemanticsNode node;
    public final SemanticsConfig config;

    public SemanticsNodeRef(SemanticsNode node) {
        this.node = node;
        this.config = new SemanticsConfig(node.getUnmergedConfig$ui());
    }

    public List getChildren(boolean includeReplacedSemantics, boolean includeFakeNodes) {
        List<SemanticsNode> children = node.getChildren$ui(includeReplacedSemantics, includeFakeNodes, false);
        ArrayList<SemanticsNodeRef> out = new ArrayList<>(children.size());
        for (SemanticsNode child : children) {
            out.add(new SemanticsNodeRef(child));
        }
        return out;
    }

    /** The coordinator the node's bounds are taken from, null when it has none. */
    public LayoutCoordinator findCoordinator() {
        NodeCoordinator coordinator = node.findCoordinatorToGetBounds$ui();
        return coordinator == null ? null : new LayoutCoordinator(coordinator);
    }

    /** The node's configuration (merged where the node merges its descendants). */
    public SemanticsConfigRef config() {
        return new SemanticsConfigRef(node.getConfig());
    }

    /** The node's bounds in its window. */
    public Event2 bounds() {
        androidx.compose.ui.geometry.Rect rect = node.getBoundsInWindow();
        return new Event2(rect.getLeft(), rect.getTop(), rect.getRight(), rect.getBottom());
    }

    /** node's children as the library gives them by default (the Kotlin default mask is ignored). */
    public static List children(int mask, SemanticsNodeRef node) {
        List<SemanticsNode> children = node.node.getChildren();
        ArrayList<SemanticsNodeRef> out = new ArrayList<>(children.size());
        for (SemanticsNode child : children) {
            out.add(new SemanticsNodeRef(child));
        }
        return out;
    }
}
