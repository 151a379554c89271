/*
 * Wraps a Locale so that equality, hashing and toString all use its language tag; two wrappers are
 * equal when their locales give the same tag, even if the Locale objects differ.
 */
package unnamed;

import java.util.Locale;

public final class LocaleWrapper {
    public final Locale locale;

    public LocaleWrapper(Locale locale) {
        this.locale = locale;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof LocaleWrapper)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        LocaleWrapper localeWrapper = (LocaleWrapper) obj;
        // A null locale in either wrapper throws NullPointerException here.
        return Objects2.areEqual(this.locale.toLanguageTag(), localeWrapper.locale.toLanguageTag());
    }

    @Override
    public final int hashCode() {
        return this.locale.toLanguageTag().hashCode();
    }

    @Override
    public final String toString() {
        return this.locale.toLanguageTag();
    }
}
