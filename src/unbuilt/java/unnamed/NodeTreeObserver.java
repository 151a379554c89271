/*
 * Holds four lists of compose views and registers, at most once, an end-of-apply listener on an
 * AndroidComposeView. It also offers a static depth-first walk over modifier-node trees.
 * visitSubtreeIf pushes branches onto an explicit stack and scans each branch's node chain for
 * nodes flagged with kind bit 0x20. It expands delegating holders through a second stack, and when
 * a FallbackThemeSource's theme matches the visitor, that branch's children are left unvisited.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;

public final class NodeTreeObserver {
    public ComposeViewList removedNodes = null;
    public ComposeViewList dirtyNodes = null;
    public ComposeViewList pendingNodes = null;
    public ComposeViewList sourceNodes = null;
    public boolean registered = false;
    public final AndroidComposeView view;

    public NodeTreeObserver(AndroidComposeView androidComposeView) {
        this.view = androidComposeView;
    }

    public static void visitSubtreeIf(LayoutChildNode root, SubtreeVisitor visitor) {
        // The walk follows attached nodes only, and an unattached root is rejected through
        // throwIllegalState before any traversal begins.
        if (!root.getNode().isAttached()) {
            ErrorUtils.throwIllegalState("visitSubtreeIf called on an unattached node");
        }

        // Using an explicit stack instead of recursion keeps a deep tree from growing the call
        // stack.
        NodeStack stack = new NodeStack(new LayoutChildNode[16]);
        LayoutChildNode child = root.getNode().getChild$ui();
        if (child == null) {
            // When the root has no child link, its children are pushed instead, so the walk never
            // visits the root itself.
            FocusTraversalUtils.addChildren(stack, root.getNode());
        } else {
            stack.add(child);
        }

        branches:
        while (true) {
            int size = stack.size;
            if (size == 0) {
                return;
            }
            size--;
            LayoutChildNode branch = (LayoutChildNode) stack.removeAt(size);
            // When the aggregate kind set lacks bit 0x20, the chain scan is skipped, but the
            // branch's children are still pushed further down.
            if ((branch.getAggregateChildKindSet$ui() & 0x20) != 0) {
                // The scan follows child links from the branch while nodes stay attached. An
                // unattached node ends the scan for this branch.
                for (LayoutChildNode node = branch; node != null && node.isAttached(); node = node.getChild$ui()) {
                    if ((node.getKindSet$ui() & 0x20) != 0) {
                        LayoutChildNode current = node;
                        NodeStack pending = null;
                        while (current != null) {
                            if (current instanceof FallbackThemeSource) {
                                // the visitor decides whether this branch is skipped
                                if (((FallbackThemeSource) current).getFallbackTheme().matches(visitor)) {
                                    // Continuing the labelled outer loop skips addChildren for
                                    // this branch, so none of its descendants are visited. The
                                    // visitor's match therefore prunes the whole subtree.
                                    continue branches;
                                }
                            } else if ((current.getKindSet$ui() & 0x20) != 0 && current instanceof AggregateNodeHolder) {
                                LayoutChildNode delegate = ((AggregateNodeHolder) current).delegate;
                                // count tracks how many delegates carry bit 0x20. The first
                                // becomes current directly. A second moves both current and itself
                                // onto pending, and later ones go onto pending as well. Example:
                                // for flagged delegates A and B, current becomes A, then at B
                                // pending holds A and B and current becomes null. Since count is
                                // 2, popOrNull then hands them back one at a time.
                                int count = 0;
                                for (; delegate != null; delegate = delegate.getChild$ui()) {
                                    if ((delegate.getKindSet$ui() & 0x20) != 0) {
                                        if (++count == 1) {
                                            current = delegate;
                                        } else {
                                            if (pending == null) {
                                                pending = new NodeStack(new LayoutChildNode[16]);
                                            }
                                            if (current != null) {
                                                pending.add(current);
                                                current = null;
                                            }
                                            pending.add(delegate);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    // With exactly one flagged delegate, the loop examines it next
                                    // without touching pending.
                                    continue;
                                }
                            }
                            // This moves on to the next node saved on pending, and the loop ends
                            // once current is null.
                            current = FocusTraversalUtils.popOrNull(pending);
                        }
                    }
                }
            }
            // Children are pushed after their branch is scanned, so they are popped before its
            // remaining siblings, which makes the walk depth-first.
            FocusTraversalUtils.addChildren(stack, branch);
        }
    }

    public final void registerEndApplyListener() {
        // The flag is never reset in this class, so a given observer adds at most one listener to
        // the view.
        if (!this.registered) {
            this.registered = true;
            SessionPool listener = new SessionPool(this, (byte)24);
            this.view.registerOnEndApplyChangesListener(listener);
        }
    }
}
