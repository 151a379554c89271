/*
 * Immutable pair of text-geometry factors, a horizontal scale and a horizontal skew, with IDENTITY
 * as the shared scale 1, skew 0 instance; equals, hashCode and toString each use both fields.
 */
package unnamed;

/**
 * Geometric transform of text: horizontal scale and skew.
 */
public final class GeometricTransform {

    /** Identity transform. */
    public static final GeometricTransform IDENTITY = new GeometricTransform(1.0F, 0.0F);

    /** Horizontal scale factor (1.0 = unscaled). */
    public final float getScaleX;

    /** Horizontal skew factor (0.0 = upright). */
    public final float getSkewX;

    public GeometricTransform(float scaleX, float skewX) {
        this.getScaleX = scaleX;
        this.getSkewX = skewX;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GeometricTransform)) return false;
        GeometricTransform other = (GeometricTransform) o;
        // Compares with float ==, so a transform holding NaN is equal only to itself by reference.
        return getScaleX == other.getScaleX && getSkewX == other.getSkewX;
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(getScaleX);
        // Mixes the two float hashes with multiplier 31, so (2, 0) and (0, 2) hash differently.
        result = 31 * result + Float.hashCode(getSkewX);
        return result;
    }

    @Override
    public String toString() {
        return "TextGeometricTransform(scaleX=" + getScaleX + ", skewX=" + getSkewX + ")";
    }
}
