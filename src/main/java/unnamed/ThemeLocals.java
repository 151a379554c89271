package unnamed;

/**
 * material3's theme locals, and the ui's clipboard, under the names the callers use (see CompositionKey.alias).
 */
public final class ThemeLocals {
    public static final CompositionKey colorScheme = CompositionKey.alias(MaterialLocals.COLOR_SCHEME);
    public static final CompositionKey colors = CompositionKey.alias(MaterialLocals.COLOR_SCHEME);
    /** The ui's clipboard (the keys screen's rows copy through it). */
    public static final CompositionKey e = CompositionKey.alias(CompositionLocals.CLIPBOARD);
    public static final CompositionKey localThemeColors = CompositionKey.alias(MaterialLocals.COLOR_SCHEME);

    private ThemeLocals() {
    }
}
