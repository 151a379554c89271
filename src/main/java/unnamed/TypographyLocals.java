package unnamed;

/**
 * material3's theme locals under the names the callers use (see CompositionKey.alias).
 */
public final class TypographyLocals {
    public static final CompositionKey LOCAL = CompositionKey.alias(MaterialLocals.TYPOGRAPHY);
    public static final CompositionKey LOCAL_TYPOGRAPHY = CompositionKey.alias(MaterialLocals.TYPOGRAPHY);
    public static final CompositionKey LocalTextStyle = CompositionKey.alias(MaterialLocals.TEXT_STYLE);
    public static final CompositionKey key = CompositionKey.alias(MaterialLocals.TYPOGRAPHY);
    public static final CompositionKey localTypography = CompositionKey.alias(MaterialLocals.TYPOGRAPHY);

    private TypographyLocals() {
    }
}
