package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** foundation-layout's Spacer under the name the Linux VM setup card calls it by. */
public final class SpacerHelpers {
    private SpacerHelpers() {
    }

    public static void spacer(Composer composer, Modifier modifier) {
        DividerCompose.spacer(composer, modifier);
    }
}
