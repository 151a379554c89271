/*
 * Value pair of a matched string and its CoverageSpan. Two groups are equal when both parts are
 * equal, and the hash is value's hash times 31 plus the range's hash.
 */
package unnamed;

public final class MatchGroup {

    public final String value;

    public final CoverageSpan range;

    public MatchGroup(String value, CoverageSpan range) {
        this.value = value;
        this.range = range;
    }

    @Override
    public final String toString() {
        return "MatchGroup(value=" + value + ", range=" + range + ")";
    }

    @Override
    public final int hashCode() {
        // value and range must be non-null, or hashCode and equals throw NullPointerException.
        int hash = value.hashCode();
        return range.hashCode() + (hash * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MatchGroup)) return false;
        MatchGroup other = (MatchGroup) obj;
        if (!value.equals(other.value)) return false;
        return range.equals(other.range);
    }
}
