/*
 * Holds a float rectangle by its four edges, all zero at the start. intersect clips it, translate
 * shifts it and isEmpty tests it.
 */
package unnamed;

public final class MutableRect {
    public float left = 0.0f;
    public float top = 0.0f;
    public float right = 0.0f;
    public float bottom = 0.0f;

    /**
     * Keeps the larger left and top and the smaller right and bottom. Disjoint rectangles end with
     * inverted edges, which isEmpty reports instead of an error.
     */
    public final void intersect(float f, float f2, float f3, float f4) {
        this.left = Math.max(f, this.left);
        this.top = Math.max(f2, this.top);
        this.right = Math.min(f3, this.right);
        this.bottom = Math.min(f4, this.bottom);
    }

    public final boolean isEmpty() {
        return this.left >= this.right || this.top >= this.bottom;
    }

    /**
     * The long packs two float bit patterns: the high 32 bits hold the x offset and the low 32
     * bits hold the y offset.
     */
    public final void translate(long j) {
        float f = Float.intBitsToFloat((int) (j >> 32));
        float f2 = Float.intBitsToFloat((int) (j & 4294967295L));
        this.left += f;
        this.top += f2;
        this.right += f;
        this.bottom += f2;
    }

    @Override
    public final String toString() {
        String strS = Coroutines.formatFloat(this.left);
        String strS2 = Coroutines.formatFloat(this.top);
        String strS3 = Coroutines.formatFloat(this.right);
        String strS4 = Coroutines.formatFloat(this.bottom);
        return StringJoins.appendAndBuild(StringJoins.builderOf("MutableRect(", strS, ", ", strS2, ", "), strS3, ", ", strS4, ")");
    }
}
