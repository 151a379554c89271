package unnamed;

/**
 * material3's theme locals under the names the callers use (see CompositionKey.alias).
 */
public final class TextStyleHolderLocal {
    public static final CompositionKey KEY = CompositionKey.alias(MaterialLocals.TYPOGRAPHY);

    private TextStyleHolderLocal() {
    }
}
