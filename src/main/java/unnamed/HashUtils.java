package unnamed;

import java.util.List;
import java.util.Objects;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * The app's name for shortened forms of Kotlin data-class hashCode() and toString() steps.
 * A hash step is (hash + value.hashCode()) * multiplier; a toString step appends its values and
 * labels in the order the text reads, which for some members is not the argument order.
 */
public final class HashUtils {
    private HashUtils() {
    }

    public static String A(StringBuilder v0, String v1, long v2, String v3) {
        return v0.append(v1).append(v2).append(v3).toString();
    }

    public static int addBooleanHash(int v0, int v1, boolean v2) {
        return (v0 + Boolean.hashCode(v2)) * v1;
    }

    public static int addHash(int v0, int v1, String v2) {
        return (v0 + v2.hashCode()) * v1;
    }

    public static int addStringHash(int v0, int v1, String v2) {
        return (v0 + v2.hashCode()) * v1;
    }

    public static String appendAndBuild(StringBuilder v0, String v1, String v2) {
        return v0.append(v1).append(v2).toString();
    }

    public static String appendAndClose(StringBuilder v0, String v1, String v2) {
        return v0.append(v1).append(v2).toString();
    }

    public static String appendAndClose(StringBuilder v0, int v1, String v2) {
        return v0.append(v1).append(v2).toString();
    }

    public static String appendAndFinish(StringBuilder v0, String v1, long v2, String v3) {
        return v0.append(v1).append(v2).append(v3).toString();
    }

    public static void appendBetween(String v0, String v1, String v2, StringBuilder v3, boolean v4) {
        v3.append(v0).append(v1).append(v4).append(v2);
    }

    public static String appendClose(StringBuilder v0, String v1, String v2) {
        return v0.append(v1).append(v2).toString();
    }

    public static String appendClosing(StringBuilder v0, String v1, String v2) {
        return v0.append(v1).append(v2).toString();
    }

    public static String appendField(StringBuilder v0, String v1, long v2, String v3) {
        return v0.append(v1).append(v2).append(v3).toString();
    }

    public static void appendFields(String v0, String v1, String v2, StringBuilder v3, boolean v4) {
        v3.append(v0).append(v1).append(v4).append(v2);
    }

    public static void appendFlag(String v0, String v1, String v2, StringBuilder v3, boolean v4) {
        v3.append(v0).append(v1).append(v4).append(v2);
    }

    public static String appendInt(StringBuilder v0, int v1, String v2) {
        return v0.append(v1).append(v2).toString();
    }

    public static String appendIntAndFinish(StringBuilder v0, int v1, String v2) {
        return v0.append(v1).append(v2).toString();
    }

    public static String appendIntClose(StringBuilder v0, int v1, String v2) {
        return v0.append(v1).append(v2).toString();
    }

    public static String appendIntField(StringBuilder v0, int v1, String v2) {
        return v0.append(v1).append(v2).toString();
    }

    public static void appendInts(int v0, int v1, String v2, String v3, StringBuilder v4) {
        v4.append(v0).append(v2).append(v1).append(v3);
    }

    public static String appendLabeled(StringBuilder v0, String v1, long v2, String v3) {
        return v0.append(v1).append(v2).append(v3).toString();
    }

    public static String appendLong(StringBuilder v0, String v1, long v2, String v3) {
        return v0.append(v1).append(v2).append(v3).toString();
    }

    public static void appendStringAndBoolean(String v0, String v1, String v2, StringBuilder v3, boolean v4) {
        v3.append(v0).append(v1).append(v4).append(v2);
    }

    public static void appendStringBool(String v0, String v1, String v2, StringBuilder v3, boolean v4) {
        v3.append(v0).append(v1).append(v4).append(v2);
    }

    public static String appendTail(StringBuilder v0, String v1, String v2) {
        return v0.append(v1).append(v2).toString();
    }

    public static String appendTail(StringBuilder v0, String v1, long v2, String v3) {
        return v0.append(v1).append(v2).append(v3).toString();
    }

    public static String appendTail(StringBuilder v0, int v1, String v2) {
        return v0.append(v1).append(v2).toString();
    }

    public static String appendToString(StringBuilder v0, int v1, String v2) {
        return v0.append(v1).append(v2).toString();
    }

    public static void appendValueAndFlag(String v0, String v1, String v2, StringBuilder v3, boolean v4) {
        v3.append(v0).append(v1).append(v4).append(v2);
    }

    public static void appendWithFlag(String v0, String v1, String v2, StringBuilder v3, boolean v4) {
        v3.append(v0).append(v1).append(v4).append(v2);
    }

    public static String appendWithSuffix(StringBuilder v0, int v1, String v2) {
        return v0.append(v1).append(v2).toString();
    }

    public static String closeString(StringBuilder v0, String v1, String v2) {
        return v0.append(v1).append(v2).toString();
    }

    public static int combine(int v0, int v1, String v2) {
        return (v0 + v2.hashCode()) * v1;
    }

    public static int combine(int v0, int v1, boolean v2) {
        return (v0 + Boolean.hashCode(v2)) * v1;
    }

    public static int combineBoolean(int v0, int v1, boolean v2) {
        return (v0 + Boolean.hashCode(v2)) * v1;
    }

    public static int combineDouble(double v0, int v1, int v2) {
        return (v1 + Double.hashCode(v0)) * v2;
    }

    public static int combineFlag(int v0, int v1, boolean v2) {
        return (v0 + Boolean.hashCode(v2)) * v1;
    }

    public static int combineHash(int v0, int v1, String v2) {
        return (v0 + v2.hashCode()) * v1;
    }

    public static int combineList(Object v0, int v1, int v2) {
        return (v1 + v0.hashCode()) * v2;
    }

    public static int combineLong(int v0, int v1, long v2) {
        return (v0 + Long.hashCode(v2)) * v1;
    }

    public static int combineObject(Object v0, int v1, int v2) {
        return (v1 + v0.hashCode()) * v2;
    }

    public static int combineString(int v0, int v1, String v2) {
        return (v0 + v2.hashCode()) * v1;
    }

    public static String concat(String v0, Object v1, String v2) {
        return new StringBuilder().append(v0).append(v1).append(v2).toString();
    }

    public static String concat(String v0, String v1, int v2) {
        return new StringBuilder().append(v0).append(v1).append(v2).toString();
    }

    public static String concat(String v0, String v1, long v2, String v3) {
        return new StringBuilder().append(v0).append(v2).append(v1).append(v3).toString();
    }

    public static String concat(String v0, int v1, String v2) {
        return new StringBuilder().append(v0).append(v1).append(v2).toString();
    }

    public static String concatCount(String v0, int v1, String v2) {
        return new StringBuilder().append(v0).append(v1).append(v2).toString();
    }

    public static String concatInt(String v0, String v1, int v2) {
        return new StringBuilder().append(v0).append(v1).append(v2).toString();
    }

    public static String concatInt(String v0, int v1, String v2) {
        return new StringBuilder().append(v0).append(v1).append(v2).toString();
    }

    public static String concatWithCount(StringBuilder v0, int v1, String v2) {
        return v0.append(v1).append(v2).toString();
    }

    public static int d(int v0, int v1, String v2) {
        return (v0 + v2.hashCode()) * v1;
    }

    public static String describe(long v0, String v1, String v2) {
        return new StringBuilder(v1).append(v0).append(v2).toString();
    }

    public static String finish(StringBuilder v0, String v1, String v2) {
        return v0.append(v1).append(v2).toString();
    }

    public static String finishString(StringBuilder v0, String v1, long v2, String v3) {
        return v0.append(v1).append(v2).append(v3).toString();
    }

    public static String format(String v0, int v1, String v2) {
        return new StringBuilder().append(v0).append(v1).append(v2).toString();
    }

    public static String formatByte(String v0, int v1, String v2) {
        return new StringBuilder().append(v0).append(v1).append(v2).toString();
    }

    public static String formatLong(long v0, String v1, String v2) {
        return new StringBuilder(v1).append(v0).append(v2).toString();
    }

    public static String formatMessage(String v0, int v1, String v2) {
        return new StringBuilder().append(v0).append(v1).append(v2).toString();
    }

    public static int hashBoolean(int v0, int v1, boolean v2) {
        return (v0 + Boolean.hashCode(v2)) * v1;
    }

    public static int hashCombine(int v0, int v1, String v2) {
        return (v0 + v2.hashCode()) * v1;
    }

    public static int hashStep(int v0, int v1, String v2) {
        return (v0 + v2.hashCode()) * v1;
    }

    public static int hashStep(int v0, int v1, boolean v2) {
        return (v0 + Boolean.hashCode(v2)) * v1;
    }

    public static int hashString(int v0, int v1, String v2) {
        return (v0 + v2.hashCode()) * v1;
    }

    public static int hashWithBoolean(int v0, int v1, boolean v2) {
        return (v0 + Boolean.hashCode(v2)) * v1;
    }

    public static String hostPort(String v0, String v1, int v2) {
        return new StringBuilder().append(v0).append(v1).append(v2).toString();
    }

    public static String joinParts(StringBuilder v0, String v1, String v2) {
        return v0.append(v1).append(v2).toString();
    }

    public static String l(String v0, int v1, String v2) {
        return new StringBuilder().append(v0).append(v1).append(v2).toString();
    }

    public static String message(String v0, Object v1, String v2) {
        return new StringBuilder().append(v0).append(v1).append(v2).toString();
    }

    public static int mix(int v0, int v1, String v2) {
        return (v0 + v2.hashCode()) * v1;
    }

    public static int mix(int v0, int v1, long v2) {
        return (v0 + Long.hashCode(v2)) * v1;
    }

    public static int mixBoolean(int v0, int v1, boolean v2) {
        return (v0 + Boolean.hashCode(v2)) * v1;
    }

    public static int mixHash(int v0, int v1, String v2) {
        return (v0 + v2.hashCode()) * v1;
    }

    public static int mixString(int v0, int v1, String v2) {
        return (v0 + v2.hashCode()) * v1;
    }

    public static String pad(String v0, String v1, int v2) {
        return new StringBuilder().append(v0).append(v1).append(v2).toString();
    }

    public static String q(StringBuilder v0, String v1, long v2, String v3) {
        return v0.append(v1).append(v2).append(v3).toString();
    }

    public static String r(StringBuilder v0, String v1, String v2) {
        return v0.append(v1).append(v2).toString();
    }

    public static StringBuilder startToString(int v0, String v1, String v2, String v3, String v4) {
        return new StringBuilder(v1).append(v2).append(v3).append(v0).append(v4);
    }

    public static int stringHash(int v0, int v1, String v2) {
        return (v0 + v2.hashCode()) * v1;
    }

    public static String surround(long v0, String v1, String v2) {
        return new StringBuilder(v1).append(v0).append(v2).toString();
    }

    public static String uniqueName(long v0, String v1, String v2) {
        return new StringBuilder(v1).append(v0).append(v2).toString();
    }

    public static String wrap(long v0, String v1, String v2) {
        return new StringBuilder(v1).append(v0).append(v2).toString();
    }

    public static int addHash(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int combine(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int combine(double value, int hash, int multiplier) {
        return (hash + Double.hashCode(value)) * multiplier;
    }

    public static int mixHash(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int combineBool(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int e(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    /** okio's ByteString hash over bytes[from, to), starting from hash. */
    public static int hashRange(int hash, byte[] bytes, int from, int to) {
        int result = hash;
        for (int i = from; i < to; i++) {
            result = result * 31 + bytes[i];
        }
        return result;
    }

    /** The object's text followed by the message. */
    public static String describe(Object object, String message) {
        return object + message;
    }

    /** Fails with a NullPointerException when any of the three is null. */
    public static void checkNotNull(String first, String second, String third) {
        Objects.requireNonNull(first);
        Objects.requireNonNull(second);
        Objects.requireNonNull(third);
    }

    public static void checkAllNotNull(String first, String second, String third) {
        checkNotNull(first, second, third);
    }

    public static void requireAllNonNull(String first, String second, String third) {
        checkNotNull(first, second, third);
    }

    public static void requireNonNull3(String first, String second, String third) {
        checkNotNull(first, second, third);
    }

    public static void requireValid(String first, String second, String third) {
        checkNotNull(first, second, third);
    }

    /** The text split around matches of the regular expression (limit 0: no limit). */
    public static List split(int limit, String pattern, CharSequence text) {
        return new Regex(pattern).split(text, limit);
    }

    /** The text split around the delimiter, into at most limit parts (0: no limit). */
    public static List splitLimit(int limit, String delimiter, CharSequence text) {
        return StringsKt.split(text, new String[]{delimiter}, false, limit);
    }
}
