/*
 * Immutable pair of two long values with field-wise equality and a hash built from both fields.
 */
package unnamed;

public final class LongPair {
    public final long first;
    public final long second;

    public LongPair(long first, long second) {
        this.first = first;
        this.second = second;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LongPair) {
                LongPair other = (LongPair) obj;
                long thisFirst = this.first;
                long otherFirst = other.first;
                // The first fields are compared through PackedValues.areEqual, while the second
                // fields use plain ==; both checks must pass.
                return PackedValues.areEqual(thisFirst, otherFirst) && this.second == other.second;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return (Long.hashCode(this.first) * 31) + Long.hashCode(this.second);
    }
}
