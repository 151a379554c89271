package unnamed;

import androidx.compose.runtime.Composer;

/** The composer's composite key hash (Compose's currentCompositeKeyHash) under the holder name a shadowed box reads it from. */
public final class ComposerHelpers {
    private ComposerHelpers() {
    }

    public static int getCompositeKeyHash(Composer composer) {
        return CompositeKeys.currentCompositeKeyHash(composer);
    }
}
