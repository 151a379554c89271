/*
 * Path segment carrying one vertical offset dy, with equality, hash and text built from that value
 * alone.
 */
package unnamed;

public final class RelativeVerticalTo extends PathSegment {
    public final float dy;

    public RelativeVerticalTo(float dy) {
        super(3);
        this.dy = dy;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RelativeVerticalTo)) {
            return false;
        }
        RelativeVerticalTo other = (RelativeVerticalTo) o;
        // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which matches
        // Float.hashCode.
        return Float.compare(dy, other.dy) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(dy);
    }

    @Override
    public final String toString() {
        return FloatConcat.of("RelativeVerticalTo(dy=", dy, ")");
    }
}
