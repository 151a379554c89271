package unnamed;

import java.util.Objects;

/**
 * A boxed packed range (as Compose's TextRange: start in the high 32 bits, end in the low 32), with
 * TextRange's static helpers on packed values. EMPTY, VALUE and defaultStart are the companion reads
 * the callers make before using a range; TextRange.Zero packs (0, 0).
 */
public final class SelectionEquality {
    public static final int EMPTY = 0;
    public static final int VALUE = 0;
    public static final int defaultStart = 0;

    public final long value;

    public SelectionEquality(long value) {
        this.value = value;
    }

    private static int first(long range) {
        return (int) (range >> 32);
    }

    private static int second(long range) {
        return (int) (range & 4294967295L);
    }

    /** The smaller end of the range. */
    public static int getStart(long range) {
        return Math.min(first(range), second(range));
    }

    /** The larger end of the range. */
    public static int getEnd(long range) {
        return Math.max(first(range), second(range));
    }

    public static boolean isCollapsed(long range) {
        return first(range) == second(range);
    }

    /** The range runs backwards: its start lies after its end. */
    public static boolean isReversedDirection(long range) {
        return first(range) > second(range);
    }

    public static boolean isEqual(long range, long other) {
        return range == other;
    }

    public static boolean same(long range, long other) {
        return isEqual(range, other);
    }

    /** A boxed range (or null) equals the packed one. */
    public static boolean matches(SelectionEquality boxed, long range) {
        return boxed != null && boxed.value == range;
    }

    /** Two boxed ranges, either of them null, are equal. */
    public static boolean sameRange(Object range, Object other) {
        return Objects.equals(range, other);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SelectionEquality && ((SelectionEquality) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return "TextRange(" + first(value) + ", " + second(value) + ")";
    }
}
