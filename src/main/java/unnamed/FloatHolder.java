package unnamed;

/**
 * Mutable single-float box. scale is 0.0f until it is assigned.
 */
public final class FloatHolder {
    public float scale;
}
