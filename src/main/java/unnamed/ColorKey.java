package unnamed;

/**
 * material3's theme locals under the names the callers use (see CompositionKey.alias).
 */
public final class ColorKey {
    public static final CompositionKey COLORS = CompositionKey.alias(MaterialLocals.COLOR_SCHEME);
    public static final CompositionKey CONTENT_COLOR = CompositionKey.alias(MaterialLocals.CONTENT_COLOR);
    public static final CompositionKey CURRENT = CompositionKey.alias(MaterialLocals.COLOR_SCHEME);
    public static final CompositionKey DEFAULT = CompositionKey.alias(MaterialLocals.COLOR_SCHEME);
    public static final CompositionKey INSTANCE = CompositionKey.alias(MaterialLocals.COLOR_SCHEME);
    // Read as the app's Palette (a cast of its value).
    public static final CompositionKey KEY = CompositionKey.alias(MaterialLocals.COLOR_SCHEME, Palette::of);
    // Of the type ExtraKeys' keys hold it in (ExtraKeys.CompositionLocal, a CompositionKey reading the same local).
    public static final ExtraKeys.CompositionLocal LOCAL = new ExtraKeys.CompositionLocal(MaterialLocals.COLOR_SCHEME);
    public static final CompositionKey LOCAL_COLOR = CompositionKey.alias(MaterialLocals.COLOR_SCHEME);
    public static final CompositionKey LOCAL_COLORS = CompositionKey.alias(MaterialLocals.COLOR_SCHEME);
    public static final CompositionKey LOCAL_CONTENT_COLOR = CompositionKey.alias(MaterialLocals.CONTENT_COLOR);
    public static final CompositionKey a = CompositionKey.alias(MaterialLocals.COLOR_SCHEME);
    public static final CompositionKey key = CompositionKey.alias(MaterialLocals.COLOR_SCHEME);
    public static final CompositionKey local = CompositionKey.alias(MaterialLocals.COLOR_SCHEME);
    public static final CompositionKey localColor = CompositionKey.alias(MaterialLocals.COLOR_SCHEME);
    public static final CompositionKey localColors = CompositionKey.alias(MaterialLocals.COLOR_SCHEME);
    public static final CompositionKey localContentColor = CompositionKey.alias(MaterialLocals.CONTENT_COLOR);

    private ColorKey() {
    }
}
