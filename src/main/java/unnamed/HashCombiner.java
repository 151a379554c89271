package unnamed;

import java.util.Objects;

import kotlin.text.StringsKt;

/**
 * The app's name for shortened forms of Kotlin data-class hashCode() and toString() steps.
 * A hash step is (hash + value.hashCode()) * multiplier; a toString step appends its values and
 * labels in the order the text reads, which for some members is not the argument order.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int addBoolean(int v0, int v1, boolean v2) {
        return (v0 + Boolean.hashCode(v2)) * v1;
    }

    public static int addString(int v0, int v1, String v2) {
        return (v0 + v2.hashCode()) * v1;
    }

    public static void appendAll(StringBuilder v0, String v1, String v2, int v3, String v4) {
        v0.append(v1).append(v2).append(v3).append(v4);
    }

    public static String appendAndBuild(StringBuilder v0, String v1, String v2) {
        return v0.append(v1).append(v2).toString();
    }

    public static String appendAndClose(StringBuilder v0, String v1, String v2) {
        return v0.append(v1).append(v2).toString();
    }

    public static void appendBoolBool(StringBuilder v0, boolean v1, String v2, boolean v3, String v4) {
        v0.append(v1).append(v2).append(v3).append(v4);
    }

    public static void appendBooleanField(String v0, String v1, String v2, StringBuilder v3, boolean v4) {
        v3.append(v4).append(v0).append(v1).append(v2);
    }

    public static void appendChunkPair(String v0, String v1, String v2, StringBuilder v3, boolean v4) {
        v3.append(v4).append(v0).append(v1).append(v2);
    }

    public static void appendField(StringBuilder v0, String v1, String v2, int v3, String v4) {
        v0.append(v1).append(v2).append(v3).append(v4);
    }

    public static void appendField(StringBuilder v0, boolean v1, String v2, boolean v3, String v4) {
        v0.append(v1).append(v2).append(v3).append(v4);
    }

    public static void appendFields(String v0, String v1, String v2, StringBuilder v3, boolean v4) {
        v3.append(v4).append(v0).append(v1).append(v2);
    }

    public static void appendFields(StringBuilder v0, boolean v1, String v2, boolean v3, String v4) {
        v0.append(v1).append(v2).append(v3).append(v4);
    }

    public static void appendFields(int v0, int v1, String v2, String v3, StringBuilder v4) {
        v4.append(v0).append(v2).append(v1).append(v3);
    }

    public static void appendFlags(StringBuilder v0, boolean v1, String v2, boolean v3, String v4) {
        v0.append(v1).append(v2).append(v3).append(v4);
    }

    public static String appendLong(StringBuilder v0, String v1, long v2, String v3) {
        return v0.append(v1).append(v2).append(v3).toString();
    }

    public static void appendPair(int v0, int v1, String v2, String v3, StringBuilder v4) {
        v4.append(v0).append(v2).append(v1).append(v3);
    }

    public static void appendStringBoolean(String v0, String v1, String v2, StringBuilder v3, boolean v4) {
        v3.append(v0).append(v1).append(v4).append(v2);
    }

    public static void appendStringIntField(StringBuilder v0, String v1, String v2, int v3, String v4) {
        v0.append(v1).append(v2).append(v3).append(v4);
    }

    public static void appendWithFlag(String v0, String v1, String v2, StringBuilder v3, boolean v4) {
        v3.append(v4).append(v0).append(v1).append(v2);
    }

    public static int c(int v0, int v1, long v2) {
        return (v0 + Long.hashCode(v2)) * v1;
    }

    public static String combine(String v0, String v1, String v2, String v3, boolean v4) {
        return new StringBuilder().append(v0).append(v1).append(v2).append(v4).append(v3).toString();
    }

    public static int combine(int v0, int v1, String v2) {
        return (v0 + v2.hashCode()) * v1;
    }

    public static int combine(int v0, int v1, boolean v2) {
        return (v0 + Boolean.hashCode(v2)) * v1;
    }

    public static int combine(int v0, int v1, long v2) {
        return (v0 + Long.hashCode(v2)) * v1;
    }

    public static int combineBoolean(int v0, int v1, boolean v2) {
        return (v0 + Boolean.hashCode(v2)) * v1;
    }

    public static int combineHash(int v0, int v1, boolean v2) {
        return (v0 + Boolean.hashCode(v2)) * v1;
    }

    public static int combineLong(int v0, int v1, long v2) {
        return (v0 + Long.hashCode(v2)) * v1;
    }

    public static int combineString(int v0, int v1, String v2) {
        return (v0 + v2.hashCode()) * v1;
    }

    public static String concat(String v0, String v1, String v2, String v3) {
        return new StringBuilder().append(v0).append(v1).append(v2).append(v3).toString();
    }

    public static String concat(String v0, int v1, String v2) {
        return new StringBuilder().append(v0).append(v1).append(v2).toString();
    }

    public static String concatWithBoolean(String v0, String v1, String v2, String v3, boolean v4) {
        return new StringBuilder().append(v0).append(v1).append(v2).append(v4).append(v3).toString();
    }

    public static String finish(StringBuilder v0, String v1, String v2) {
        return v0.append(v1).append(v2).toString();
    }

    public static int hashBoolean(int v0, int v1, boolean v2) {
        return (v0 + Boolean.hashCode(v2)) * v1;
    }

    public static int hashLong(int v0, int v1, long v2) {
        return (v0 + Long.hashCode(v2)) * v1;
    }

    public static int hashString(int v0, int v1, String v2) {
        return (v0 + v2.hashCode()) * v1;
    }

    public static int hashWith(int v0, int v1, String v2) {
        return (v0 + v2.hashCode()) * v1;
    }

    public static int mix(int v0, int v1, int v2) {
        return (v1 + Integer.hashCode(v0)) * v2;
    }

    public static int mixInt(int v0, int v1, int v2) {
        return (v1 + Integer.hashCode(v0)) * v2;
    }

    public static int mixLong(int v0, int v1, long v2) {
        return (v0 + Long.hashCode(v2)) * v1;
    }

    public static String wrapNumber(long v0, String v1, String v2) {
        return new StringBuilder(v1).append(v0).append(v2).toString();
    }

    /** The object's text followed by the message. */
    public static String append(Object object, String message) {
        return object + message;
    }

    /** Fails with a NullPointerException when any of the three is null. */
    public static void checkNotNull(String first, String second, String third) {
        Objects.requireNonNull(first);
        Objects.requireNonNull(second);
        Objects.requireNonNull(third);
    }

    /** The text without leading and trailing whitespace. */
    public static String combine(String text, String sameText) {
        return StringsKt.trim(text).toString();
    }

    public static String normalize(String text, String sameText) {
        return StringsKt.trim(text).toString();
    }

    /**
     * The next capacity of a growing array: length * multiplier / divisor + increment, at least
     * minimum (protobuf's growth, 3 / 2 + 1 and at least 10).
     */
    public static int growCapacity(int length, int multiplier, int divisor, int increment, int minimum) {
        return Math.max(length * multiplier / divisor + increment, minimum);
    }

    public static int scaleAndRound(int length, int multiplier, int divisor, int increment, int minimum) {
        return growCapacity(length, multiplier, divisor, increment, minimum);
    }
}
