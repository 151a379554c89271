package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/**
 * The composer's modifier materialization (ComposedModifierKt.materializeModifier) under the
 * names the inlined layouts use.
 */
public final class ModifierUtils {
    private ModifierUtils() {
    }

    /** modifier.then(element): the element after the modifier's own. */
    public static Modifier withElement(Modifier modifier, Modifier element) {
        return modifier.then(element);
    }

    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
