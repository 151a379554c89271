package unnamed;

import androidx.compose.runtime.Composer;

/** The composer's compound key hash (getCompositeKeyHashCode) under the name the tunnel form's button row reads it by. */
public final class ComposerKeys {
    private ComposerKeys() {
    }

    public static long currentKeyHash(Composer composer) {
        return composer.getCompositeKeyHashCode();
    }
}
