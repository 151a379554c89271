package unnamed;

/**
 * material3's theme locals under the names the callers use (see CompositionKey.alias).
 */
public final class ThemeLocals {
    public static final CompositionKey colorScheme = CompositionKey.alias(MaterialLocals.COLOR_SCHEME);
    public static final CompositionKey colors = CompositionKey.alias(MaterialLocals.COLOR_SCHEME);
    public static final CompositionKey e = CompositionKey.alias(MaterialLocals.COLOR_SCHEME);
    public static final CompositionKey localThemeColors = CompositionKey.alias(MaterialLocals.COLOR_SCHEME);

    private ThemeLocals() {
    }
}
