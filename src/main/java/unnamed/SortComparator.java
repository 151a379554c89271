package unnamed;

import java.util.Comparator;

/**
 * Serves many sort orders from one class; the kind picks the order. Only the kinds whose callers
 * are in the build are here; the first commit's whole class waits in src/unbuilt.
 * Kind 22: PositionedItem by position (Reticulum announces by hop count).
 */
public final class SortComparator
implements Comparator {
    public final byte kind;

    public SortComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 22: {
                return Integer.valueOf((int)((PositionedItem)first).position).compareTo(((PositionedItem)second).position);
            }
            case 26: {
                return Double.valueOf((double)((OcrNeighbor)first).rectDistance).compareTo(((OcrNeighbor)second).rectDistance);
            }
            case 25: {
                // false sorts before true, so WORD nodes come ahead of every other level.
                return Boolean.valueOf((boolean)(((OcrNode)first).level != TextGranularity.WORD)).compareTo(((OcrNode)second).level != TextGranularity.WORD);
            }
            default:
                throw new IllegalStateException("SortComparator kind " + this.kind + " is not in the build");
        }
    }
}
