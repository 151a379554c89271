package unnamed;

public final class PinnedItem {
    public final Object content;
    public int pinCount;
    public PinnedItem pinParent;
    public final ObservableValue parentState;
    public final PinnedItemPool pool;
    public int slot;
    public boolean disposed;

    public PinnedItem(Object obj, PinnedItemPool pinnedItemPool) {
        this.content = obj;
        this.pool = pinnedItemPool;
        this.slot = -1;
        this.parentState = SnapshotStates.newState(null);
    }

    /**
     * Pins are counted. Only the first pin registers with the pool and pins the current parent, so
     * a pinned chain keeps every ancestor pinned.
     */
    public final PinnedItem pin() {
        if (this.disposed) {
            Checks.illegalState("Pin should not be called on an already disposed item ");
        }
        int i = this.pinCount;
        if (i == 0) {
            this.pool.pinnedItems.add(this);
            PinnedItem pinnedItem = (PinnedItem) this.parentState.getValue();
            if (pinnedItem != null) {
                pinnedItem.pin();
            }
            // This parent is kept so that release unpins the same item even if parentState changes
            // in between.
            this.pinParent = pinnedItem;
        }
        this.pinCount = i + 1;
        return this;
    }

    /**
     * Does nothing on a disposed item. Otherwise each release must match an earlier pin.
     */
    public final void release() {
        if (this.disposed) {
            return;
        }
        if (this.pinCount <= 0) {
            Checks.illegalState("Release should only be called once");
        }
        int i = this.pinCount - 1;
        this.pinCount = i;
        if (i == 0) {
            this.pool.pinnedItems.remove(this);
            PinnedItem pinnedItem = this.pinParent;
            if (pinnedItem != null) {
                pinnedItem.release();
            }
            this.pinParent = null;
        }
    }
}
