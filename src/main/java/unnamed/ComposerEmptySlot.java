package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * The composer's empty-slot sentinel (Composer.Empty), under the names the callers use.
 */
public final class ComposerEmptySlot {
    public static final Object EMPTY = Composer.Companion.getEmpty();
    public static final Object a = Composer.Companion.getEmpty();
    public static final Object EMPTY_SLOT = Composer.Companion.getEmpty();
    public static final Object INSTANCE = Composer.Companion.getEmpty();
    public static final Object value = Composer.Companion.getEmpty();
    public static final Object VALUE = Composer.Companion.getEmpty();
    public static final Object empty = Composer.Companion.getEmpty();

    /** The changed flags handed on to a restart of the group (RecomposeScopeImplKt). */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    private ComposerEmptySlot() {
    }
}
