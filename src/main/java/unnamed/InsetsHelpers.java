package unnamed;

import androidx.compose.runtime.Composer;

/** The current window insets as ExtraKeysBar reads them (ExtraKeysBarNamesKt.currentImeInsets). */
public final class InsetsHelpers {
    private InsetsHelpers() {
    }

    public static WindowInsetsState current(Composer composer) {
        return ExtraKeysBarNamesKt.currentImeInsets(composer, 0);
    }
}
