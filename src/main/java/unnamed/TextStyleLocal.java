package unnamed;

/**
 * material3's theme locals under the names the callers use (see CompositionKey.alias).
 */
public final class TextStyleLocal {
    public static final CompositionKey LOCAL = CompositionKey.alias(MaterialLocals.TEXT_STYLE);
    public static final CompositionKey current = CompositionKey.alias(MaterialLocals.TEXT_STYLE);

    private TextStyleLocal() {
    }
}
