package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

/**
 * appcompat's per-app languages (AppCompatDelegate) under the name the settings screen calls them
 * by. From API 33 they live in the platform LocaleManager of the active delegates' context (the
 * app's activities); below that appcompat holds the requested locales.
 */
public final class AppLocales {
    public static final DelegateSet activeDelegates = new DelegateSet();
    public static final Object LOCK = new Object();
    public static LocaleTags requestedLocales;

    private AppLocales() {
    }

    /** The LocaleManager of the first active delegate's context, or null while none is alive. */
    public static Object localeManager() {
        Context context = activeDelegates.firstContext();
        return context == null ? null : context.getSystemService(Context.LOCALE_SERVICE);
    }

    /** Hands the requested locales to appcompat, which applies them to its delegates. */
    public static void applyToDelegates() {
        AppCompatDelegate.setApplicationLocales(requestedLocales.locales);
    }

    public static LanguageSetting getApplicationLocales() {
        if (Build.VERSION.SDK_INT >= 33) {
            Object localeManager = localeManager();
            if (localeManager != null) {
                return new LanguageSetting(LocaleListCompat.wrap(LocaleManagerBridge.getLocales(localeManager)));
            }
        }
        return new LanguageSetting(AppCompatDelegate.getApplicationLocales());
    }
}
