package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Partial: foundation's vertical scroll under the names the forms use (the first commit builds
 * them nowhere). The first commit's whole ShapeFactory waits in src/unbuilt.
 */
public abstract class ShapeFactory {
    /** foundation's rememberScrollState() (initial 0). */
    public static ScrollState rememberScroll(Composer composer) {
        return ScrollModifiers.rememberScrollState(composer);
    }

    /** foundation's Modifier.verticalScroll(state, enabled). */
    public static Modifier verticalScroll(Modifier modifier, ScrollState state, boolean enabled) {
        return ScrollModifiers.verticalScroll(modifier, state, enabled);
    }
}
