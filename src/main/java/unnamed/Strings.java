package unnamed;

import android.util.Log;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * The app's string building helpers: the shortened forms of Kotlin string templates and
 * toString() builders that the callers use. Each joins its parts in the order the text reads,
 * which for some members is not the order of the arguments (noted on each).
 */
public final class Strings {
    private Strings() {
    }

    /** [word] quoted for a POSIX shell (ShellQuote). */
    public static String quote(String word) {
        return ShellQuote.quote(word);
    }

    /** Logs text1 + value + text2 as a warning under the tag. */
    public static void logConcat(String text1, Object value, String text2, String tag) {
        Log.w(tag, text1 + value + text2);
    }

    public static String concat(Object part1, Object part2) {
        return "" + part1 + part2;
    }

    public static String concatInt(Object part1, Object part2) {
        return "" + part1 + part2;
    }

    public static String concatNumber(Object part1, Object part2) {
        return "" + part1 + part2;
    }

    public static String concatPair(Object part1, Object part2) {
        return "" + part1 + part2;
    }

    public static String format(Object part1, Object part2) {
        return "" + part1 + part2;
    }

    public static String join(Object part1, Object part2) {
        return "" + part1 + part2;
    }

    public static String prefixInt(Object part1, Object part2) {
        return "" + part1 + part2;
    }

    public static String prefixed(Object part1, Object part2) {
        return "" + part1 + part2;
    }

    public static String appendInt(Object part1, Object part2) {
        return "" + part1 + part2;
    }

    public static String withPrefix(Object part1, Object part2) {
        return "" + part1 + part2;
    }

    public static String concat(Object part1, Object part2, Object part3) {
        return "" + part1 + part2 + part3;
    }

    public static String concat3(Object part1, Object part2, Object part3) {
        return "" + part1 + part2 + part3;
    }

    public static String concatNamed(Object part1, Object part2, Object part3) {
        return "" + part1 + part2 + part3;
    }

    public static String concatParts(Object part1, Object part2, Object part3) {
        return "" + part1 + part2 + part3;
    }

    public static String concatThree(Object part1, Object part2, Object part3) {
        return "" + part1 + part2 + part3;
    }

    public static String format(Object part1, Object part2, Object part3) {
        return "" + part1 + part2 + part3;
    }

    public static String join(Object part1, Object part2, Object part3) {
        return "" + part1 + part2 + part3;
    }

    public static String joinThree(Object part1, Object part2, Object part3) {
        return "" + part1 + part2 + part3;
    }

    public static String A(Object part1, Object part2, Object part3) {
        return "" + part1 + part2 + part3;
    }

    public static String wrap(Object part1, Object part2, Object part3) {
        return "" + part1 + part2 + part3;
    }

    public static String build(Object part1, Object part2, Object part3) {
        return "" + part1 + part2 + part3;
    }

    public static String replace(Object part1, Object part2, Object part3) {
        return "" + part1 + part2 + part3;
    }

    public static String concat(Object part1, Object part2, Object part3, Object part4) {
        return "" + part1 + part2 + part3 + part4;
    }

    public static String concat4(Object part1, Object part2, Object part3, Object part4) {
        return "" + part1 + part2 + part3 + part4;
    }

    public static String concatAll(Object part1, Object part2, Object part3, Object part4) {
        return "" + part1 + part2 + part3 + part4;
    }

    public static String concatFour(Object part1, Object part2, Object part3, Object part4) {
        return "" + part1 + part2 + part3 + part4;
    }

    public static String concatStrings(Object part1, Object part2, Object part3, Object part4) {
        return "" + part1 + part2 + part3 + part4;
    }

    public static String formatMessage(Object part1, Object part2, Object part3, Object part4) {
        return "" + part1 + part2 + part3 + part4;
    }

    public static String join(Object part1, Object part2, Object part3, Object part4) {
        return "" + part1 + part2 + part3 + part4;
    }

    public static String joinAll(Object part1, Object part2, Object part3, Object part4) {
        return "" + part1 + part2 + part3 + part4;
    }

    public static String replace(Object part1, Object part2, Object part3, Object part4) {
        return "" + part1 + part2 + part3 + part4;
    }

    public static String concat(Object part1, Object part2, Object part3, Object part4, Object part5) {
        return "" + part1 + part2 + part3 + part4 + part5;
    }

    public static String concat5(Object part1, Object part2, Object part3, Object part4, Object part5) {
        return "" + part1 + part2 + part3 + part4 + part5;
    }

    public static String concatAll(Object part1, Object part2, Object part3, Object part4, Object part5) {
        return "" + part1 + part2 + part3 + part4 + part5;
    }

    public static String join(Object part1, Object part2, Object part3, Object part4, Object part5) {
        return "" + part1 + part2 + part3 + part4 + part5;
    }

    public static String joinFive(Object part1, Object part2, Object part3, Object part4, Object part5) {
        return "" + part1 + part2 + part3 + part4 + part5;
    }

    /** The number after the text: text + value. */
    public static String concat(long value, String text) {
        return text + value;
    }

    public static String withValue(long value, String text) {
        return text + value;
    }

    public static String prefixTimestamp(long value, String text) {
        return text + value;
    }

    /** The number before the text: value + suffix. */
    public static String withSuffix(int value, String suffix) {
        return value + suffix;
    }

    /** first + second + second label + first: text1 + second + text2 + first. */
    public static String concat(int first, String text1, String text2, long second) {
        return text1 + second + text2 + first;
    }

    public static StringBuilder q(int first, String text1, String text2, long second) {
        return new StringBuilder(text1).append(second).append(text2).append(first);
    }

    public static StringBuilder describe(int first, String text1, String text2, long second) {
        return new StringBuilder(text1).append(second).append(text2).append(first);
    }

    /** text1 + first + text2 + second. */
    public static StringBuilder startBuilder(int first, String text1, String text2, long second) {
        return new StringBuilder(text1).append(first).append(text2).append(second);
    }

    /** text1 + first + text2 + second + text3. */
    public static StringBuilder builderOf(String text1, int first, String text2, String text3, int second) {
        return new StringBuilder(text1).append(first).append(text2).append(second).append(text3);
    }

    public static StringBuilder startBuilder(String text1, int first, String text2, String text3, int second) {
        return builderOf(text1, first, text2, text3, second);
    }

    public static StringBuilder start(String text1, int first, String text2, String text3, int second) {
        return builderOf(text1, first, text2, text3, second);
    }

    public static String build(String text1, int first, String text2, String text3, int second) {
        return builderOf(text1, first, text2, text3, second).toString();
    }

    public static String format(String text1, int first, String text2, String text3, int second) {
        return builderOf(text1, first, text2, text3, second).toString();
    }

    public static String formatProgress(String text1, int first, String text2, String text3, int second) {
        return builderOf(text1, first, text2, text3, second).toString();
    }

    public static String joinNumbers(String text1, int first, String text2, String text3, int second) {
        return builderOf(text1, first, text2, text3, second).toString();
    }

    public static String joinValues(String text1, int first, String text2, String text3, int second) {
        return builderOf(text1, first, text2, text3, second).toString();
    }

    public static String concatInts(String text1, int first, String text2, String text3, int second) {
        return builderOf(text1, first, text2, text3, second).toString();
    }

    /** text1 + first + text2 + second. */
    public static String concatInts(String text1, int first, String text2, int second) {
        return text1 + first + text2 + second;
    }

    /** A builder holding text1 + value + text2, for the caller to go on appending. */
    public static StringBuilder beginBuilder(long value, String text1, String text2) {
        return new StringBuilder(text1).append(value).append(text2);
    }

    public static StringBuilder builderWithLong(long value, String text1, String text2) {
        return beginBuilder(value, text1, text2);
    }

    public static StringBuilder startBuilder(int value, String text1, String text2) {
        return new StringBuilder(text1).append(value).append(text2);
    }

    public static StringBuilder buildMessage(int value, String text1, String text2) {
        return new StringBuilder(text1).append(value).append(text2);
    }

    /** A builder holding text1 + text2 + label + value. */
    public static StringBuilder pairBuilder(String text1, String text2, long value, String label) {
        return new StringBuilder(text1).append(text2).append(label).append(value);
    }

    public static StringBuilder startBuilder(String text1, String text2, long value, String label) {
        return pairBuilder(text1, text2, value, label);
    }

    /** A builder holding the three parts. */
    public static StringBuilder newBuilder(String text1, String text2, String text3) {
        return new StringBuilder(text1).append(text2).append(text3);
    }

    public static StringBuilder concatToBuilder(String text1, String text2, String text3) {
        return newBuilder(text1, text2, text3);
    }

    /** Appends the flag and the closing text, and returns the whole text. */
    public static String append(StringBuilder builder, boolean value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static String appendAndClose(StringBuilder builder, boolean value, String end) {
        return append(builder, value, end);
    }

    public static String appendBoolEnd(StringBuilder builder, boolean value, String end) {
        return append(builder, value, end);
    }

    public static String appendLast(StringBuilder builder, boolean value, String end) {
        return append(builder, value, end);
    }

    public static String finish(StringBuilder builder, boolean value, String end) {
        return append(builder, value, end);
    }

    public static String finishBuilder(StringBuilder builder, boolean value, String end) {
        return append(builder, value, end);
    }

    public static String finishWithBoolean(StringBuilder builder, boolean value, String end) {
        return append(builder, value, end);
    }

    /** Appends the number and the closing text, and returns the whole text. */
    public static String finish(long value, String end, StringBuilder builder) {
        return builder.append(value).append(end).toString();
    }

    public static String finishBuilder(long value, String end, StringBuilder builder) {
        return finish(value, end, builder);
    }

    public static String appendFinish(long value, String end, StringBuilder builder) {
        return finish(value, end, builder);
    }

    public static String appendLongAndSuffix(long value, String end, StringBuilder builder) {
        return finish(value, end, builder);
    }

    public static String describeCode(int code) {
        return String.valueOf(code);
    }

    /** Logs prefix + text + detail as an error under the tag. */
    public static void logJoined(String prefix, String text, String detail, String tag) {
        Log.e(tag, prefix + text + detail);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static Integer toIntOrNull(int radix, String text) {
        return StringsKt.toIntOrNull(text, radix);
    }

    /** Whether text holds other at startIndex. */
    public static boolean regionMatches(int startIndex, String text, String other, boolean ignoreCase) {
        return StringsKt.startsWith(text, other, startIndex, ignoreCase);
    }

    /** A thread, not started, running the runnable under the name. */
    public static Thread newThread(Runnable runnable, String name, boolean daemon) {
        Thread thread = new Thread(runnable, name);
        thread.setDaemon(daemon);
        return thread;
    }

    /** The elements' texts separated by ", ". */
    public static String join(Iterable elements) {
        return CollectionsKt.joinToString(elements, ", ", "", "", -1, "...", null);
    }

    public static String surround(Object part1, Object part2, Object part3) {
        return "" + part1 + part2 + part3;
    }
}
