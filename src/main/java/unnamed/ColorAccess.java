package unnamed;

/**
 * material3's theme locals under the names the callers use (see CompositionKey.alias).
 */
public final class ColorAccess {
    public static final CompositionKey colors = CompositionKey.alias(MaterialLocals.COLOR_SCHEME);

    private ColorAccess() {
    }
}
