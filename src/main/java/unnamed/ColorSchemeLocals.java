package unnamed;

/**
 * material3's theme locals under the names the callers use (see CompositionKey.alias).
 */
public final class ColorSchemeLocals {
    public static final CompositionKey LOCAL = CompositionKey.alias(MaterialLocals.COLOR_SCHEME);
    public static final CompositionKey LOCAL_COLOR_SCHEME = CompositionKey.alias(MaterialLocals.COLOR_SCHEME);
    public static final CompositionKey localColorScheme = CompositionKey.alias(MaterialLocals.COLOR_SCHEME);

    private ColorSchemeLocals() {
    }
}
