package unnamed;

import kotlin.text.StringsKt;

/**
 * The code's name for kotlin.text's string tests.
 */
public final class StringChecks {

    private StringChecks() {
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean isBlank(String text) {
        return StringsKt.isBlank(text);
    }

    /** startsWith under the name the keys screen calls (an "sk-" key type is a security key's). */
    public static boolean R(String text, String prefix, boolean ignoreCase) {
        return startsWith(text, prefix, ignoreCase);
    }

    /** The text repeated count times (the TOTP code's placeholder dots). */
    public static String N(int count, String text) {
        return StringsKt.repeat(text, count);
    }
}
