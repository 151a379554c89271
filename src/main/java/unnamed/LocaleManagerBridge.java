package unnamed;

import android.app.LocaleManager;
import android.os.LocaleList;

/** The platform LocaleManager's per-app locales (API 33) under the name the language picker calls. */
public final class LocaleManagerBridge {
    private LocaleManagerBridge() {
    }

    public static void setLocales(Object localeManager, LocaleList locales) {
        ((LocaleManager) localeManager).setApplicationLocales(locales);
    }

    public static LocaleList getLocales(Object localeManager) {
        return ((LocaleManager) localeManager).getApplicationLocales();
    }
}
