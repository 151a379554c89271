/*
 * Immutable rectangle of four float edges. Each edge is compared with DpMath.areEqual, in the
 * order left, top, right, bottom, and the hash combines the edges in that same order.
 */
package unnamed;

public final class FloatRect {

    public final float left;

    public final float top;

    public final float right;

    public final float bottom;

    public FloatRect(float l, float t, float r, float b) {
        this.left = l;
        this.top = t;
        this.right = r;
        this.bottom = b;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || !(obj instanceof FloatRect)) return false;

        FloatRect other = (FloatRect) obj;
        float f = this.left;
        float f2 = other.left;
        // Edges are checked in order, and the first mismatch returns false without comparing the
        // rest.
        if (!DpMath.areEqual(f, f2)) return false;
        float f3 = this.top;
        float f4 = other.top;
        if (!DpMath.areEqual(f3, f4)) return false;
        float f5 = this.right;
        float f6 = other.right;
        if (!DpMath.areEqual(f5, f6)) return false;
        float f7 = this.bottom;
        float f8 = other.bottom;
        if (!DpMath.areEqual(f7, f8)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = Float.hashCode(this.left);
        // The running hash starts as left's hash times 31. It mixes in top and then right with
        // multiplier 31, and bottom's hash is added last.
        int h = HashMixer.mixFloat(this.top, hash * 31, 31);
        int h2 = HashMixer.mixFloat(this.right, h, 31);
        return Float.hashCode(this.bottom) + h2;
    }
}
