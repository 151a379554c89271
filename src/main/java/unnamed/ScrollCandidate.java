package unnamed;

/** A scrollable node the scroll-capture walk found: the node, its depth, its bounds in the window and its coordinator. */
public final class ScrollCandidate {
    public final SemanticsNodeRef node;
    public final int depth;
    public final IntBounds bounds;
    public final LayoutCoordinator coordinator;

    public ScrollCandidate(SemanticsNodeRef node, int depth, IntBounds bounds, LayoutCoordinator coordinator) {
        this.node = node;
        this.depth = depth;
        this.bounds = bounds;
        this.coordinator = coordinator;
    }
}
