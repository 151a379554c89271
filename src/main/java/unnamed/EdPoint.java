/*
 * An immutable pair of BigInteger coordinates with value equality: two points are equal exactly
 * when both x and y are equal, and the hash mixes x times 31 with y so that equal points hash
 * alike.
 */
package unnamed;

import java.math.BigInteger;

public final class EdPoint {
    public final BigInteger x;
    public final BigInteger y;

    public EdPoint(final BigInteger x, final BigInteger y) {
        super();
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EdPoint)) {
            return false;
        }
        final EdPoint point = (EdPoint) other;
        return this.x.equals(point.x) && this.y.equals(point.y);
    }

    @Override
    public final int hashCode() {
        return 31 * this.x.hashCode() + this.y.hashCode();
    }

    @Override
    public final String toString() {
        return "EdPoint(x=" + this.x + ", y=" + this.y + ")";
    }
}
