package unnamed;

/**
 * material3's theme locals under the names the callers use (see CompositionKey.alias).
 */
public final class TypographyLocal {
    public static final CompositionKey KEY = CompositionKey.alias(MaterialLocals.TYPOGRAPHY);
    public static final CompositionKey key = CompositionKey.alias(MaterialLocals.TYPOGRAPHY);

    private TypographyLocal() {
    }
}
