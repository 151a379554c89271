package unnamed;

/**
 * material3's shapes local (LocalShapes) under the name the callers read it by (see CompositionKey.alias).
 */
public final class ShapeKey {
    public static final CompositionKey LOCAL = CompositionKey.alias(MaterialLocals.SHAPES);

    private ShapeKey() {
    }
}
