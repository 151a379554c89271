package unnamed;

import android.util.Log;

import java.util.UUID;

/**
 * The app's name for shortened forms of Kotlin data-class hashCode() and toString() steps.
 * A hash step is (hash + value.hashCode()) * multiplier; a toString step appends its values and
 * labels in the order the text reads, which for some members is not the argument order. It also
 * makes the random ids of new records and logs the messages it joins.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static int addIntHash(int v0, int v1, int v2) {
        return (v1 + Integer.hashCode(v0)) * v2;
    }

    public static String appendIntPair(int v0, int v1, String v2, String v3, StringBuilder v4) {
        return v4.append(v0).append(v2).append(v1).append(v3).toString();
    }

    public static StringBuilder begin(String v0, String v1, long v2, String v3) {
        return new StringBuilder().append(v0).append(v2).append(v1).append(v3);
    }

    public static StringBuilder build(String v0, String v1, long v2, String v3) {
        return new StringBuilder().append(v0).append(v2).append(v1).append(v3);
    }

    public static int combine(float v0, int v1, int v2) {
        return (v1 + Float.hashCode(v0)) * v2;
    }

    public static int combine(int v0, int v1, int v2) {
        return (v1 + Integer.hashCode(v0)) * v2;
    }

    public static int combineFloat(float v0, int v1, int v2) {
        return (v1 + Float.hashCode(v0)) * v2;
    }

    public static int combineFloatHash(float v0, int v1, int v2) {
        return (v1 + Float.hashCode(v0)) * v2;
    }

    public static int combineInt(int v0, int v1, int v2) {
        return (v1 + Integer.hashCode(v0)) * v2;
    }

    public static int combineIntHash(int v0, int v1, int v2) {
        return (v1 + Integer.hashCode(v0)) * v2;
    }

    public static String concat(String v0, String v1, int v2, String v3) {
        return new StringBuilder().append(v0).append(v2).append(v1).append(v3).toString();
    }

    public static String concat(String v0, int v1, String v2, String v3) {
        return new StringBuilder().append(v0).append(v1).append(v2).append(v3).toString();
    }

    public static int d(int v0, int v1, int v2) {
        return (v1 + Integer.hashCode(v0)) * v2;
    }


    public static String describe(String v0, float v1, String v2, float v3, String v4) {
        return new StringBuilder().append(v0).append(v1).append(v2).append(v3).append(v4).toString();
    }

    public static int f(int v0, int v1, Object v2) {
        return (v0 + v2.hashCode()) * v1;
    }

    public static String finish(StringBuilder v0, String v1, String v2, int v3, String v4) {
        return v0.append(v1).append(v2).append(v3).append(v4).toString();
    }

    public static String finish(int v0, int v1, String v2, String v3, StringBuilder v4) {
        return v4.append(v0).append(v2).append(v1).append(v3).toString();
    }

    public static String format(String v0, int v1, String v2, String v3) {
        return new StringBuilder().append(v0).append(v1).append(v2).append(v3).toString();
    }

    public static String format(int v0, String v1, String v2, String v3, String v4) {
        return new StringBuilder(v1).append(v0).append(v2).append(v3).append(v4).toString();
    }

    public static String formatEntry(String v0, String v1, int v2, String v3) {
        return new StringBuilder().append(v0).append(v2).append(v1).append(v3).toString();
    }

    public static int hashBytes(int v0, int v1, Object v2) {
        return (v0 + v2.hashCode()) * v1;
    }

    public static int hashStep(float v0, int v1, int v2) {
        return (v1 + Float.hashCode(v0)) * v2;
    }

    public static int hashStep(int v0, int v1, int v2) {
        return (v1 + Integer.hashCode(v0)) * v2;
    }

    public static int intHash(int v0, int v1, int v2) {
        return (v1 + Integer.hashCode(v0)) * v2;
    }

    public static int mix(int v0, int v1, int v2) {
        return (v1 + Integer.hashCode(v0)) * v2;
    }

    public static int mixArray(int v0, int v1, Object v2) {
        return (v0 + v2.hashCode()) * v1;
    }

    public static int mixHash(float v0, int v1, int v2) {
        return (v1 + Float.hashCode(v0)) * v2;
    }

    public static int mixHash(int v0, int v1, int v2) {
        return (v1 + Integer.hashCode(v0)) * v2;
    }

    public static int mixInt(int v0, int v1, int v2) {
        return (v1 + Integer.hashCode(v0)) * v2;
    }

    public static StringBuilder startBuilder(String v0, String v1, long v2, String v3) {
        return new StringBuilder().append(v0).append(v2).append(v1).append(v3);
    }

    public static StringBuilder startBuilder(String v0, float v1, String v2, float v3, String v4) {
        return new StringBuilder().append(v0).append(v1).append(v2).append(v3).append(v4);
    }

    /** A new random id: a type-4 UUID's text. */
    public static String newId() {
        return UUID.randomUUID().toString();
    }

    public static String generateId() {
        return UUID.randomUUID().toString();
    }

    public static String randomId() {
        return UUID.randomUUID().toString();
    }

    public static String newSessionId() {
        return UUID.randomUUID().toString();
    }

    /** prefix + first + separator + second + end. */
    public static String formatPair(int first, int second, String separator, String end, String prefix) {
        return prefix + first + separator + second + end;
    }

    /** Logs text1 + value + text2 + text3 at info level under the tag. */
    public static void log(String text1, String value, String text2, String tag) {
        Log.i(tag, text1 + value + text2);
    }

    /** Logs text + detail at info level under the tag. */
    public static void log(String text, String detail, String tag) {
        Log.i(tag, text + detail);
    }

    public static void logError(String text, String detail, String tag) {
        Log.e(tag, text + detail);
    }

    public static void logFailure(String text, String detail, String tag) {
        Log.w(tag, text + detail);
    }

    public static void logJoined(String text, String detail, String tag) {
        Log.w(tag, text + detail);
    }

    public static void logWarn(String text1, String value, String text2, String tag) {
        Log.w(tag, text1 + value + text2);
    }

    public static void warn(String text, String detail, String tag) {
        Log.w(tag, text + detail);
    }

    public static void debug(String text, String detail, String tag) {
        Log.d(tag, text + detail);
    }

    public static void logWithTagAndMessage(String text, String detail, String tag) {
        Log.w(tag, text + detail);
    }
}
