package unnamed;

import androidx.appcompat.app.AppCompatDelegate;

/** The app-wide night mode (AppCompat's default night mode: -1 follow system, 1 light, 2 dark). */
public final class ExitCodes {
    private ExitCodes() {
    }

    public static void applyNightMode(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
