package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * An inlined pair under the name the app pack list calls it by: a replace group opened with the key,
 * then a Spacer of the given height (see CodeHelpers.startSpacedGroup).
 */
public final class ApplyPaddingHelper {
    private ApplyPaddingHelper() {
    }

    public static void spacerThenGroup(float size, int key, Composer composer, Composer target, Modifier modifier) {
        CodeHelpers.startSpacedGroup(size, key, composer, target, modifier);
    }
}
