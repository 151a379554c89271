package unnamed;

/**
 * Mutable single-float box. scale is 0.0f until it is assigned, or the value given to the one-float
 * form (a connection row's drawing order while it is dragged: ShapeFactory.build raises it by it).
 */
public final class FloatHolder {
    public float scale;

    public FloatHolder() {
    }

    public FloatHolder(float scale) {
        this.scale = scale;
    }
}
