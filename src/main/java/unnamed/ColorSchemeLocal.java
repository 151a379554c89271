package unnamed;

/**
 * material3's theme locals under the names the callers use (see CompositionKey.alias).
 */
public final class ColorSchemeLocal {
    public static final CompositionKey KEY = CompositionKey.alias(MaterialLocals.COLOR_SCHEME);

    private ColorSchemeLocal() {
    }
}
