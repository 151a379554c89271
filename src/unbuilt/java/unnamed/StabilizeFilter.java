/*
 * A filter with no state whose filter string fixes rx and ry at 16. Every instance equals every
 * other and shares one hash.
 */
package unnamed;

public final class StabilizeFilter extends FilterBase2 {
    @Override
    public final String toFilterString() {
        return "deshake=rx=16:ry=16";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any other StabilizeFilter is equal, since there are no fields to compare.
        if (!(o instanceof StabilizeFilter)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode(16) is 16, so the hash is always 16 × 31 + 16 = 512.
        int hash = Integer.hashCode(16) * 31;
        return Integer.hashCode(16) + hash;
    }

    @Override
    public final String toString() {
        return "Stabilize(rx=16, ry=16)";
    }
}
