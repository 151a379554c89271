package unnamed;

/** ui-geometry's Rect (final) with its edges as the fields the callers read. */
public final class FocusRect {
    public static final FocusRect EMPTY = new FocusRect(0.0F, 0.0F, 0.0F, 0.0F);

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public FocusRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** The rect moved by a packed offset (x in the high 32 bits, y in the low, as float bits). */
    public FocusRect translate(long offset) {
        float dx = Float.intBitsToFloat((int) (offset >> 32));
        float dy = Float.intBitsToFloat((int) (offset & 4294967295L));
        return new FocusRect(left + dx, top + dy, right + dx, bottom + dy);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof FocusRect)) {
            return false;
        }
        FocusRect rect = (FocusRect) other;
        return Float.compare(left, rect.left) == 0 && Float.compare(top, rect.top) == 0 && Float.compare(right, rect.right) == 0
                && Float.compare(bottom, rect.bottom) == 0;
    }

    @Override
    public int hashCode() {
        return ((Float.hashCode(left) * 31 + Float.hashCode(top)) * 31 + Float.hashCode(right)) * 31 + Float.hashCode(bottom);
    }

    @Override
    public String toString() {
        return "Rect.fromLTRB(" + left + ", " + top + ", " + right + ", " + bottom + ")";
    }
}
