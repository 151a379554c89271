/*
 * Tracks focus for a node through a child focus-tracking node that reports changes to
 * onFocusStateChange; onDismiss pins a captured item while focused.
 */
package unnamed;

public final class FocusStateNode extends AggregateNodeHolder implements Dismissable, SourceLink {
    /**
     * The item this node has pinned; it stays null until onDismiss runs while the node is focused.
     */
    public PinnedItem focusRegistration;
    public final FocusTrackingNode focusObserver;

    public FocusStateNode() {
        // The tracker is added as a child before it is stored.
        FocusTrackingNode focusTrackingNode = new FocusTrackingNode(0, new ReferenceInvoker(2, this, FocusStateNode.class, "onFocusStateChange", "onFocusStateChange(Landroidx/compose/ui/focus/FocusState;Landroidx/compose/ui/focus/FocusState;)V", 0, (byte) 1), 9);
        addChildNode(focusTrackingNode);
        this.focusObserver = focusTrackingNode;
    }

    @Override
    public final void onDismiss() {
        ObjectHolder objectHolder = new ObjectHolder();
        // Captures a PinnedItem into the holder while observing reads.
        MathUtils.observeReads(this, new ValueCapture(objectHolder, this, (byte) 19));
        PinnedItem pinnedItem = (PinnedItem) objectHolder.value;
        // Only while focused: the old registration is released, the captured item is pinned, and
        // it is stored (it may be null).
        if (this.focusObserver.getFocusState().isFocused()) {
            PinnedItem pinnedItem2 = this.focusRegistration;
            if (pinnedItem2 != null) {
                pinnedItem2.release();
            }
            if (pinnedItem != null) {
                pinnedItem.pin();
            } else {
                pinnedItem = null;
            }
            this.focusRegistration = pinnedItem;
        }
    }
}
