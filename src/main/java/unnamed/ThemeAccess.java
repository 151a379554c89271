package unnamed;

/**
 * material3's theme locals under the names the callers use (see CompositionKey.alias).
 */
public final class ThemeAccess {
    public static final CompositionKey INSTANCE = CompositionKey.alias(MaterialLocals.TYPOGRAPHY);
    public static final CompositionKey KEY = CompositionKey.alias(MaterialLocals.TYPOGRAPHY);
    public static final CompositionKey LOCAL = CompositionKey.alias(MaterialLocals.TYPOGRAPHY);
    public static final CompositionKey LOCAL_THEME = CompositionKey.alias(MaterialLocals.TYPOGRAPHY);
    public static final CompositionKey LOCAL_TYPOGRAPHY = CompositionKey.alias(MaterialLocals.TYPOGRAPHY);
    public static final CompositionKey TEXT_STYLES = CompositionKey.alias(MaterialLocals.TYPOGRAPHY);
    public static final CompositionKey THEME_INFO = CompositionKey.alias(MaterialLocals.TYPOGRAPHY);
    public static final CompositionKey TYPOGRAPHY = CompositionKey.alias(MaterialLocals.TYPOGRAPHY);
    public static final CompositionKey a = CompositionKey.alias(MaterialLocals.TYPOGRAPHY);
    public static final CompositionKey current = CompositionKey.alias(MaterialLocals.TYPOGRAPHY);
    public static final CompositionKey local = CompositionKey.alias(MaterialLocals.TYPOGRAPHY);
    public static final CompositionKey localTextStyle = CompositionKey.alias(MaterialLocals.TEXT_STYLE);
    public static final CompositionKey localTheme = CompositionKey.alias(MaterialLocals.TYPOGRAPHY);
    public static final CompositionKey textStyles = CompositionKey.alias(MaterialLocals.TYPOGRAPHY);
    public static final CompositionKey typography = CompositionKey.alias(MaterialLocals.TYPOGRAPHY);
    public static final CompositionKey typographyKey = CompositionKey.alias(MaterialLocals.TYPOGRAPHY);

    private ThemeAccess() {
    }
}
