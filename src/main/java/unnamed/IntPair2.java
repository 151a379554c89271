/*
 * Immutable pair of ints ordered by first and then by second, with equality and hashing over both
 * fields, so ordering and equality agree.
 */
package unnamed;

import java.util.Objects;

public final class IntPair2 implements Comparable {
    public final int first;
    public final int second;

    public IntPair2(int i, int i2) {
        this.first = i;
        this.second = i2;
    }

    /**
     * Raw Comparable, so an argument that is not an IntPair2 fails the cast with
     * ClassCastException. Example: (1,5) against (1,3) ties on first, so Integer.compare(5,3)
     * decides and returns a positive value.
     */
    @Override
    public final int compareTo(Object obj) {
        IntPair2 intPair2 = (IntPair2)obj;
        int iCompare = Integer.compare(this.first, intPair2.first);
        return iCompare != 0 ? iCompare : Integer.compare(this.second, intPair2.second);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntPair2)) {
            return false;
        }
        IntPair2 intPair2 = (IntPair2)obj;
        return this.first == intPair2.first && this.second == intPair2.second;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Integer.valueOf(this.first), Integer.valueOf(this.second));
    }
}
