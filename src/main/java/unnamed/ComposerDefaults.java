package unnamed;

import androidx.compose.runtime.Composer;

/**
 * The composer's empty-slot sentinel (Composer.Empty), under the names the callers use.
 */
public final class ComposerDefaults {
    public static final Object EMPTY = Composer.Companion.getEmpty();
    public static final Object empty = Composer.Companion.getEmpty();
    public static final Object Empty = Composer.Companion.getEmpty();

    private ComposerDefaults() {
    }
}
