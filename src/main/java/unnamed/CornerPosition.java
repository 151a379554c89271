package unnamed;

/**
 * Where the remote-desktop screen pins its floating chip; ConnectionStatusKt.toPalette maps each
 * corner, in this order, to its alignment.
 */
public enum CornerPosition {
    TOP_START,
    TOP_CENTER,
    TOP_END,
    BOTTOM_START,
    BOTTOM_CENTER,
    BOTTOM_END;
}
