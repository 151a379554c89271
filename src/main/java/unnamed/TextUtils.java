package unnamed;

import kotlin.text.StringsKt;

/**
 * The connections screen's name for kotlin.text.StringsKt's text functions (as {@link StringUtils}
 * is elsewhere). Each member hands on to the real Kotlin function.
 */
public final class TextUtils {
    private TextUtils() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static String removePrefix(String text, String prefix) {
        return StringsKt.removePrefix(text, prefix);
    }
}
