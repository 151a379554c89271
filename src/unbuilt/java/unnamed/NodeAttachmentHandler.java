/*
 * Attaches its delegate's node when this node is attached, and detaches it again on detach.
 */
package unnamed;

public final class NodeAttachmentHandler extends fling_decay {
    public NodeDelegate delegate;

    @Override
    public final void onAttach() {
        ModifierNode node;
        NodeDelegate nodeDelegate;
        NodeDelegate nodeDelegate2 = this.delegate;
        // The delegate is kept only if it has a node that is not yet attached; otherwise it is
        // cleared, so after onAttach only a delegate attached here remains for onDetach.
        if (nodeDelegate2 != null && (node = nodeDelegate2.getNode()) != null && !node.isAttached()) {
            nodeDelegate = this.delegate;
            nodeDelegate.getClass();
            attachDelegate(nodeDelegate);
        } else {
            nodeDelegate = null;
        }
        this.delegate = nodeDelegate;
    }

    @Override
    public final void onDetach() {
        NodeDelegate nodeDelegate = this.delegate;
        if (nodeDelegate != null) {
            detachDelegate(nodeDelegate);
        }
    }
}
