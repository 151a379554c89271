package unnamed;

import androidx.compose.runtime.Composer;

/**
 * The composer's empty-slot sentinel (Composer.Empty), under the names the callers use.
 */
public final class ComposerStatics {
    public static final Object EMPTY = Composer.Companion.getEmpty();

    private ComposerStatics() {
    }
}
