package unnamed;

import android.util.Log;

/**
 * String building helpers under another of the app's names (Strings in other files): each joins
 * its parts in the order the text reads, noted where that is not the argument order.
 */
public final class StringFormat {
    private StringFormat() {
    }

    public static String concat(Object part1, Object part2) {
        return "" + part1 + part2;
    }

    public static String concat(Object part1, Object part2, Object part3) {
        return "" + part1 + part2 + part3;
    }

    public static String concat(Object part1, Object part2, Object part3, Object part4, Object part5) {
        return "" + part1 + part2 + part3 + part4 + part5;
    }

    /** The number after the text: text + value. */
    public static String concat(int value, String text) {
        return text + value;
    }

    public static String concat3(Object part1, Object part2, Object part3) {
        return "" + part1 + part2 + part3;
    }

    public static String concatTemplate(Object part1, Object part2, Object part3) {
        return "" + part1 + part2 + part3;
    }

    public static String format(Object part1, Object part2, Object part3) {
        return "" + part1 + part2 + part3;
    }

    public static String formatMessage(Object part1, Object part2, Object part3) {
        return "" + part1 + part2 + part3;
    }

    public static String join(Object part1, Object part2, Object part3) {
        return "" + part1 + part2 + part3;
    }

    public static String wrap(Object part1, Object part2, Object part3) {
        return "" + part1 + part2 + part3;
    }

    public static String append(String text, int value) {
        return text + value;
    }

    public static String concatInt(String text, int value) {
        return text + value;
    }

    public static String format(String text, int value) {
        return text + value;
    }

    public static String prefixed(String text, int value) {
        return text + value;
    }

    /** The number after the text: text + value. */
    public static String withPrefix(long value, String text) {
        return text + value;
    }

    /** text1 + first + text2 + second. */
    public static String formatRange(String text1, int first, String text2, int second) {
        return text1 + first + text2 + second;
    }

    /** A builder holding text1 + first + text2 + second + text3. */
    public static StringBuilder formatRangeWithSize(String text1, int first, String text2, String text3, int second) {
        return new StringBuilder(text1).append(first).append(text2).append(second).append(text3);
    }

    public static String formatPair(String text1, int first, String text2, String text3, int second) {
        return text1 + first + text2 + second + text3;
    }

    public static StringBuilder builderOf(String text1, int first, String text2, String text3, int second) {
        return new StringBuilder(text1).append(first).append(text2).append(second).append(text3);
    }

    /** A builder holding text1 + text2 + label + value. */
    public static StringBuilder start(String text1, String text2, long value, String label) {
        return new StringBuilder(text1).append(text2).append(label).append(value);
    }

    /** Appends the number and the closing text, and returns the whole text. */
    public static String finish(long value, String end, StringBuilder builder) {
        return builder.append(value).append(end).toString();
    }

    /** Logs text1 + value1 + text2 + value2 as a warning under the tag. */
    public static void log(String text1, Object value1, String text2, Object value2, String tag) {
        Log.w(tag, text1 + value1 + text2 + value2);
    }
}
