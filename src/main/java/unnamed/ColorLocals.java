package unnamed;

/**
 * material3's theme locals under the names the callers use (see CompositionKey.alias).
 */
public final class ColorLocals {
    public static final CompositionKey LOCAL = CompositionKey.alias(MaterialLocals.COLOR_SCHEME);
    public static final CompositionKey LOCAL_COLORS = CompositionKey.alias(MaterialLocals.COLOR_SCHEME);
    public static final CompositionKey key = CompositionKey.alias(MaterialLocals.COLOR_SCHEME);

    private ColorLocals() {
    }
}
