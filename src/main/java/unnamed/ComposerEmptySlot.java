package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.material3.ListItemColors;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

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

    /** material3's ListItem (AnimationDefaults.listItem) under the name the ambiguous-width choices call for their rows. */
    public static void Surface(Function2 headlineContent, Modifier modifier, Function2 supportingContent,
                               Function2 leadingContent, Function2 trailingContent, ListItemColors colors,
                               Composer composer, int flags, int defaultsFlags) {
        AnimationDefaults.listItem(headlineContent, modifier, supportingContent, leadingContent, trailingContent, colors, composer, flags, defaultsFlags);
    }

    private ComposerEmptySlot() {
    }
}
