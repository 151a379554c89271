package unnamed;

import androidx.core.os.LocaleListCompat;

/** appcompat's LocaleListCompat under the name the language picker builds it by. */
public final class LocaleTags extends LanguageSetting {
    public static final LocaleTags EMPTY = new LocaleTags(LocaleListCompat.getEmptyLocaleList());

    public LocaleTags(LocaleListCompat locales) {
        super(locales);
    }

    public static LocaleTags forTags(String tags) {
        return new LocaleTags(LocaleListCompat.forLanguageTags(tags));
    }

    public String toTags() {
        return locales.toLanguageTags();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LocaleTags && locales.equals(((LocaleTags) other).locales);
    }

    @Override
    public int hashCode() {
        return locales.hashCode();
    }
}
