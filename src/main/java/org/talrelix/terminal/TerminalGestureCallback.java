package org.talrelix.terminal;

/**
 * Optional tap/long-press/scroll hooks.
 *
 * <p>Each method returns `true` to indicate the gesture was consumed and
 * `false` to keep default handling.
 */
public interface TerminalGestureCallback {
    /**
     * All hooks default to false, so gestures left unoverridden keep default handling.
     */
    default boolean onTap(int x, int y) { return false; }
    default boolean onLongPress(int x, int y) { return false; }
    default boolean onScroll(int dx, int dy, boolean fromTouch) { return false; }
    default boolean onHorizontalScroll(int x, int y, boolean right) { return false; }
    default boolean onMouseDrag(int x, int y, MouseDragPhase phase) { return false; }
    /** A swipe-hold that starts at the cell (x, y) in the given direction; true when it is handled. */
    default boolean onSwipeHoldStart(int x, int y, SwipeHoldDirection direction) { return false; }
    /** The held finger moved so that the hold now points in the given direction. */
    default void onSwipeHold(SwipeHoldDirection direction) { }
    default void onSwipeHoldEnd() { }
    default boolean prefersRowHeightScrollQuantum() { return false; }
    default SingleTouchSwipeMode verticalSingleTouchSwipeMode() { return SingleTouchSwipeMode.Default; }
    default SingleTouchSwipeMode horizontalSingleTouchSwipeMode() { return SingleTouchSwipeMode.Default; }

    final class DefaultImpls {}
}
