/*
 * A closed float interval from start to endInclusive, exposed as ComparableRange with boxed
 * bounds. All empty ranges count as one value for equals and hashCode, and toString joins the
 * bounds with "..".
 */
package unnamed;

public final class FloatRange implements ComparableRange {
    public final float start;
    public final float endInclusive;

    @Override
    public final Comparable getEndInclusive() { return endInclusive; }

    @Override
    public final boolean equals(final Object other) {
        if (other instanceof FloatRange finiteranges) {
            // Two empty ranges are equal whatever their bounds, so 2..1 equals 5..3; otherwise
            // both bounds must match.
            if (!isEmpty() || !finiteranges.isEmpty()) {
                if (start != finiteranges.start || endInclusive != finiteranges.endInclusive) {
                    return false;
                }
                return true;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public final Comparable getStart() {
        return start;
    }

    @Override
    public final int hashCode() {
        // Every empty range hashes to -1, which agrees with equals treating all empty ranges as
        // one.
        if (isEmpty()) {
            return -1;
        }
        return ((Float.hashCode(start) * 31) + Float.hashCode(endInclusive));
    }

    @Override
    public final boolean isEmpty() {
        // Written as a negated <= so that a NaN bound also makes the range empty.
        return !(start <= endInclusive);
    }

    @Override
    public final String toString() {
        return start + ".." + endInclusive;
    }

    public FloatRange(final float start, final float endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    public static final boolean lessThanOrEqual(final Comparable comparable, final Comparable comparable2) {
        return ((Number)comparable).floatValue() <= ((Number)comparable2).floatValue();
    }
}
