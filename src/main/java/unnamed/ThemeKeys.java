package unnamed;

/**
 * material3's theme locals under the names the callers use (see CompositionKey.alias).
 */
public final class ThemeKeys {
    public static final CompositionKey paletteKey = CompositionKey.alias(MaterialLocals.COLOR_SCHEME);

    private ThemeKeys() {
    }
}
