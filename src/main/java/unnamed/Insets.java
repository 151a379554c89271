package unnamed;

import androidx.compose.runtime.Composer;

/** The current window insets as the desktop screen (DrawRemoteBitmap) reads them: InsetsHelpers' IME state. */
public final class Insets {
    private Insets() {
    }

    public static WindowInsetsState current(Composer composer) {
        return InsetsHelpers.current(composer);
    }
}
