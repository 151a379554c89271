package unnamed;

import androidx.compose.runtime.Composer;

/**
 * The composer's empty-slot sentinel (Composer.Empty), under the names the callers use.
 */
public final class Composables {
    public static final Object a = Composer.Companion.getEmpty();
    public static final Object EMPTY = Composer.Companion.getEmpty();
    public static final Object empty = Composer.Companion.getEmpty();
    public static final Object Empty = Composer.Companion.getEmpty();
    public static final Object emptySlot = Composer.Companion.getEmpty();
    public static final Object emptyMarker = Composer.Companion.getEmpty();

    private Composables() {
    }
}
