package unnamed;

import androidx.appcompat.app.AppCompatDelegate;

/** appcompat's per-app languages (AppCompatDelegate) under the name the settings screen calls them by. */
public final class AppLocales {
    private AppLocales() {
    }

    public static LanguageSetting getApplicationLocales() {
        return new LanguageSetting(AppCompatDelegate.getApplicationLocales());
    }
}
