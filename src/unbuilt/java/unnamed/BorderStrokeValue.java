package unnamed;

public final class BorderStrokeValue {
    public final float width;
    public final StrokeBrush brush;

    public BorderStrokeValue(float width, StrokeBrush brush) {
        this.width = width;
        this.brush = brush;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof BorderStrokeValue)) {
            return false;
        }

        BorderStrokeValue borderStrokeValue = (BorderStrokeValue) obj;
        // Width uses DpValues.equalsValue rather than ==. brush must be non-null, since equals and
        // hashCode dereference it.
        return DpValues.equalsValue(this.width, borderStrokeValue.width) && this.brush.equals(borderStrokeValue.brush);
    }

    @Override
    public final int hashCode() {
        // Hash is 31 times the width hash plus the brush hash.
        return this.brush.hashCode() + (Float.hashCode(this.width) * 31);
    }

    @Override
    public final String toString() {
        return "BorderStroke(width=" + DpValues.format(this.width) + ", brush=" + this.brush + ")";
    }
}
