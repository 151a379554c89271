package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * An inlined pair the desktop screen's empty state calls by one name: a Spacer of the given height
 * (in dp) on the modifier, then the string resource that follows it.
 */
public final class ComposeSnippets {
    private ComposeSnippets() {
    }

    public static String spacedString(float height, int id, Composer spacerComposer, Composer composer, Modifier modifier) {
        Spacers.spacer(spacerComposer, DimensionUtils.height(modifier, height));
        return StringResources.stringResource(composer, id);
    }
}
