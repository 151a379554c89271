package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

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

    /** material3's IconButton (IconButtons.iconButton), as the mail tab's top bar actions call it (ComposeLambda7 kind 15). */
    public static void iconButton(NoArgFunction onClick, Modifier modifier, boolean enabled, IconButtonColors colors,
            MutableInteractionSource interactionSource, Function2 content, Composer composer, int changed, int mask) {
        IconButtons.iconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, mask);
    }
}
