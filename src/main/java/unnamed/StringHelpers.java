package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * The app's name for kotlin.text's text functions in some files (StringUtils in others), and
 * two string building helpers.
 */
public final class StringHelpers {
    private StringHelpers() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean isNotBlank(CharSequence text) {
        return !StringsKt.isBlank(text);
    }

    public static String trim(CharSequence text) {
        return StringsKt.trim(text).toString();
    }

    public static String trimmed(CharSequence text) {
        return StringsKt.trim(text).toString();
    }

    public static String trimChar(String text, char... chars) {
        return StringsKt.trim(text, chars);
    }

    public static String trimEndChar(String text, char... chars) {
        return StringsKt.trimEnd(text, chars);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static String removePrefix(String text, String prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    /** split(text, delimiters, limit, mask): bit 4 means limit takes its default 0 (no limit). */
    public static List<String> split(CharSequence text, String[] delimiters, int limit, int mask) {
        return StringsKt.split(text, delimiters, false, (mask & 4) != 0 ? 0 : limit);
    }

    public static String substringAfterLast(String text, char delimiter, String missing) {
        return StringsKt.substringAfterLast(text, delimiter, missing);
    }

    public static String substringBefore(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    public static String take(int n, String text) {
        return StringsKt.take(text, n);
    }

    public static String takeFirst(int n, String text) {
        return StringsKt.take(text, n);
    }

    public static String dropLast(int n, String text) {
        return StringsKt.dropLast(text, n);
    }

    /** A builder holding the five parts in order. */
    public static StringBuilder builderOf(String part1, String part2, String part3, String part4, String part5) {
        return new StringBuilder(part1).append(part2).append(part3).append(part4).append(part5);
    }

    /** A builder holding text1 + value + text2 + detail. */
    public static StringBuilder labeled(String text1, String text2, long value, String detail) {
        return new StringBuilder(text1).append(value).append(text2).append(detail);
    }

    public static String afterLast(String text, char delimiter, String missing) {
        return StringsKt.substringAfterLast(text, delimiter, missing);
    }

    public static String lastChars(int n, String text) {
        return StringsKt.takeLast(text, n);
    }

    /** Kotlin's string concatenation (a + b), as the keys screen's removal dialog writes a key's line. */
    public static String concat(String a, String b) {
        return a + b;
    }
}
