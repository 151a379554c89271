package unnamed;

import androidx.compose.runtime.Composer;

/**
 * The composer's empty-slot sentinel (Composer.Empty), under the names the callers use.
 */
public final class ComposerEmpty {
    public static final Object EMPTY = Composer.Companion.getEmpty();
    public static final Object INSTANCE = Composer.Companion.getEmpty();

    private ComposerEmpty() {
    }
}
