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

    final class DefaultImpls {}
}
