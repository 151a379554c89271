package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** foundation-layout's Spacer under this name too (composer first, as the callers pass it). */
public final class DividerCompose {
    private DividerCompose() {
    }

    public static void spacer(Composer composer, Modifier modifier) {
        Spacers.spacer(composer, modifier);
    }

    public static void space(Composer composer, Modifier modifier) {
        Spacers.spacer(composer, modifier);
    }

    /** The tunnel list's placeholder while no tunnel is saved (TunnelListParts.emptyPlaceholder). */
    public static void emptyPlaceholder(Modifier modifier, Composer composer, int changed) {
        TunnelListParts.emptyPlaceholder(modifier, composer, changed);
    }
}
