package unnamed;

/**
 * material3's theme locals under the names the callers use (see CompositionKey.alias).
 */
public final class ContentColorLocals {
    public static final CompositionKey localContentColor = CompositionKey.alias(MaterialLocals.CONTENT_COLOR);

    private ContentColorLocals() {
    }
}
