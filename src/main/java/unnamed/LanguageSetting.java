package unnamed;

import androidx.core.os.LocaleListCompat;

/** The app's own languages (appcompat's LocaleListCompat) under the name the settings screen reads them by. */
public class LanguageSetting {
    public final LocaleListCompat locales;

    public LanguageSetting(LocaleListCompat locales) {
        this.locales = locales;
    }

    public boolean isEmpty() {
        return locales.isEmpty();
    }

    /** The stored languages' tags (LocaleListCompat.toLanguageTags). */
    public String getLanguageTag() {
        return locales.toLanguageTags();
    }
}
