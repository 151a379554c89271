package unnamed;

/**
 * A text shadow as UiUtils.lerpCorners reads it: packed colour (center), packed offset and blur
 * radius (scale). ZERO is no shadow: black, at offset zero, not blurred.
 */
public final class CornerBox {
    public static final CornerBox ZERO = new CornerBox(ColorValues.black, 0L, 0.0f);

    public final long center;
    public final long offset;
    public final float scale;

    public CornerBox(long center, long offset, float scale) {
        this.center = center;
        this.offset = offset;
        this.scale = scale;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CornerBox && ((CornerBox) obj).center == center && ((CornerBox) obj).offset == offset && ((CornerBox) obj).scale == scale;
    }

    @Override
    public int hashCode() {
        return (Long.hashCode(center) * 31 + Long.hashCode(offset)) * 31 + Float.hashCode(scale);
    }
}
