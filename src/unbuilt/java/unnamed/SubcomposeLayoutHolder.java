/*
 * Holds a task listener, three SlotHolders built with this holder and kinds 0, 1 and 2, and a
 * mutable layout.
 */
package unnamed;

public final class SubcomposeLayoutHolder {
    public LayoutState layout;
    public final TaskListener state;
    public final SlotHolder activeSlot;
    public final SlotHolder reusableSlot;
    public final SlotHolder prefetchSlot;

    public SubcomposeLayoutHolder(TaskListener state) {
        this.state = state;
        this.activeSlot = new SlotHolder(this, (byte) 0);
        this.reusableSlot = new SlotHolder(this, (byte) 1);
        this.prefetchSlot = new SlotHolder(this, (byte) 2);
    }

    /**
     * The layout field starts null; until it is assigned, this calls
     * Preconditions.throwIllegalArgumentMessage instead of returning a layout.
     */
    public final LayoutState requireLayout() {
        LayoutState layoutState = this.layout;
        if (layoutState != null) {
            return layoutState;
        }
        Preconditions.throwIllegalArgumentMessage("SubcomposeLayoutState is not attached to SubcomposeLayout");
        return null;
    }
}
