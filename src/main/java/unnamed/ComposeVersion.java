package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** The composer's modifier materialisation (Broadcast.materialize) under the holder name the settings dialogs' radio lists (ItemListContent) read it from. */
public final class ComposeVersion {
    private ComposeVersion() {
    }

    public static Modifier materialize(Composer composer, Modifier modifier) {
        return Broadcast.materialize(composer, modifier);
    }
}
