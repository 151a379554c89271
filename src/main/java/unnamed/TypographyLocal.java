package unnamed;

import androidx.compose.material3.Typography;

/**
 * material3's theme locals under the names the callers use (see CompositionKey.alias).
 */
public final class TypographyLocal {
    public static final CompositionKey KEY = CompositionKey.alias(MaterialLocals.TYPOGRAPHY);
    /** Read as the theme's text styles (EditorColors: labelStyle, titleStyle, bodyStyle). */
    public static final CompositionKey key = CompositionKey.alias(MaterialLocals.TYPOGRAPHY, typography -> new EditorColors((Typography) typography));

    private TypographyLocal() {
    }
}
