package unnamed;

/**
 * material3's theme locals under the names the callers use (see CompositionKey.alias).
 */
public final class ColorValueLocals {
    public static final CompositionKey LocalColorValue = CompositionKey.alias(MaterialLocals.COLOR_SCHEME);

    private ColorValueLocals() {
    }
}
