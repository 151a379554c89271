/*
 * Holds one clip's timing, coordinates, state objects and looping flag, along with a six-item pool
 * and an item list. The start, end and current indices begin at -1. resolveIndex fills an
 * unresolved state of -1 from currentIndex, based on how start compares with end.
 */
package unnamed;

import java.util.ArrayList;

public final class PlaybackClip {
    public final long startTime;
    public final long endTime;
    public final LayoutCoordinates coordinates;
    public final boolean enabled;
    public final SessionState2 sessionState;
    public final ClipState clipState;
    public final SelectorComparator comparator;
    public final boolean looping;
    public final ItemPool itemPool;
    public final ArrayList items;
    public int startIndex;
    public int endIndex;
    public int currentIndex;

    public PlaybackClip(long startTime, long endTime, LayoutCoordinates coordinates, boolean enabled, SessionState2 sessionState, ClipState clipState, SelectorComparator comparator, boolean looping) {


        this.startTime = startTime;
        this.endTime = endTime;
        this.coordinates = coordinates;
        this.enabled = enabled;
        this.sessionState = sessionState;
        this.clipState = clipState;
        this.comparator = comparator;
        this.looping = looping;
        // reads the pool defaults so that class is loaded before the pool is built
        int poolDefault = ItemPoolDefaults.value;
        this.itemPool = new ItemPool(6);
        this.items = new ArrayList();
        this.startIndex = -1;
        this.endIndex = -1;
        this.currentIndex = -1;
    }

    public final int resolveIndex(int state, ClipRange start, ClipRange end) {
        if (state == -1) {
            // For an unresolved state, ordinal 0 gives currentIndex - 1 and ordinal 1 gives
            // currentIndex; ordinal 2 falls through and returns -1. With currentIndex 4, ordinal 0
            // yields 3.
            switch (MutableStates.compare(start, end).ordinal()) {
                case 0:
                    return this.currentIndex - 1;
                case 1:
                    return this.currentIndex;
                case 2:
                    break;
                default:
                    Unreachable.fail();
                    return 0;
            }
        }

        // Any state other than -1 is returned unchanged.
        return state;
    }
}
