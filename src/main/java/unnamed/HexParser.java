package unnamed;

import kotlin.text.StringsKt;

/**
 * The app's name for kotlin.text's comparing and number-parsing functions (startsWith,
 * endsWith, toIntOrNull, ...), in the argument order its callers use. Every parse returns null
 * for text that is not a number in the radix.
 */
public final class HexParser {
    private HexParser() {
    }

    /** The bytes decoded as UTF-8 (Kotlin's decodeToString). */
    public static String format(byte[] bytes) {
        return StringsKt.decodeToString(bytes);
    }

    /** The bytes decoded as UTF-8, under the name ChannelWrapper (kind 24) uses. */
    public static String toText(byte[] bytes) {
        return format(bytes);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** Whether text holds other at startIndex. */
    public static boolean regionMatches(int startIndex, String text, String other, boolean ignoreCase) {
        return StringsKt.startsWith(text, other, startIndex, ignoreCase);
    }

    public static boolean equalsIgnoreCase(String text, String other) {
        return StringsKt.equals(text, other, true);
    }

    public static boolean matches(String text, String other) {
        return StringsKt.equals(text, other, true);
    }

    public static boolean isEqual(String text, String other) {
        return StringsKt.equals(text, other, false);
    }

    public static boolean sameText(String text, String other) {
        return StringsKt.equals(text, other, false);
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static String repeat(int n, CharSequence text) {
        return StringsKt.repeat(text, n);
    }

    public static Integer parseIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static Integer parseDecimal(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static Integer parseOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static Integer parseIntOrNull(int radix, String text) {
        return StringsKt.toIntOrNull(text, radix);
    }

    public static Integer toIntOrNull(int radix, String text) {
        return StringsKt.toIntOrNull(text, radix);
    }

    public static Integer parse(int radix, String text) {
        return StringsKt.toIntOrNull(text, radix);
    }

    public static Integer parseInt(int radix, String text) {
        return StringsKt.toIntOrNull(text, radix);
    }

    public static Long parseLong(int radix, String text) {
        return StringsKt.toLongOrNull(text, radix);
    }

    public static Long toLongOrNull(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
