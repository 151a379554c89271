package unnamed;

import java.util.List;

/**
 * The app's name for shortened forms of Kotlin data-class hashCode() and toString() steps.
 * A hash step is (hash + value.hashCode()) * multiplier; a toString step appends its values and
 * labels in the order the text reads, which for some members is not the argument order.
 */
public final class Concat {
    private Concat() {
    }

    public static void append(StringBuilder v0, String v1, String v2, String v3, String v4) {
        v0.append(v1).append(v2).append(v3).append(v4);
    }

    public static void appendAll(StringBuilder v0, String v1, String v2, String v3, String v4) {
        v0.append(v1).append(v2).append(v3).append(v4);
    }

    public static String appendAndToString(StringBuilder v0, String v1, String v2, String v3, String v4) {
        return v0.append(v1).append(v2).append(v3).append(v4).toString();
    }

    public static void appendChunk(StringBuilder v0, String v1, String v2, String v3, String v4) {
        v0.append(v1).append(v2).append(v3).append(v4);
    }

    public static void appendFields(StringBuilder v0, String v1, String v2, String v3, String v4) {
        v0.append(v1).append(v2).append(v3).append(v4);
    }

    public static void appendFour(StringBuilder v0, String v1, String v2, String v3, String v4) {
        v0.append(v1).append(v2).append(v3).append(v4);
    }

    public static void appendLabeled(StringBuilder v0, String v1, String v2, String v3, String v4) {
        v0.append(v1).append(v2).append(v3).append(v4);
    }

    public static void appendPair(StringBuilder v0, String v1, String v2, String v3, String v4) {
        v0.append(v1).append(v2).append(v3).append(v4);
    }

    public static void appendTwo(StringBuilder v0, String v1, String v2, String v3, String v4) {
        v0.append(v1).append(v2).append(v3).append(v4);
    }

    public static StringBuilder begin(String v0, String v1, String v2, String v3, String v4) {
        return new StringBuilder().append(v0).append(v1).append(v2).append(v3).append(v4);
    }

    public static StringBuilder build(String v0, String v1, String v2, String v3, String v4) {
        return new StringBuilder().append(v0).append(v1).append(v2).append(v3).append(v4);
    }

    public static void buildMessage(StringBuilder v0, String v1, String v2, String v3, String v4) {
        v0.append(v1).append(v2).append(v3).append(v4);
    }

    public static StringBuilder builder(String v0, String v1, String v2, String v3, String v4) {
        return new StringBuilder().append(v0).append(v1).append(v2).append(v3).append(v4);
    }

    public static StringBuilder builderOf(String v0, String v1, String v2, String v3, String v4) {
        return new StringBuilder().append(v0).append(v1).append(v2).append(v3).append(v4);
    }

    public static StringBuilder concatFields(String v0, String v1, String v2, String v3, String v4) {
        return new StringBuilder().append(v0).append(v1).append(v2).append(v3).append(v4);
    }

    public static StringBuilder concatParts(String v0, String v1, String v2, String v3, String v4) {
        return new StringBuilder().append(v0).append(v1).append(v2).append(v3).append(v4);
    }

    public static String join(String v0, int v1, String v2, String v3) {
        return new StringBuilder().append(v0).append(v2).append(v3).append(v1).toString();
    }

    public static String m(StringBuilder v0, String v1, String v2, String v3, String v4) {
        return v0.append(v1).append(v2).append(v3).append(v4).toString();
    }

    public static StringBuilder newBuilder(String v0, String v1, String v2, String v3, String v4) {
        return new StringBuilder().append(v0).append(v1).append(v2).append(v3).append(v4);
    }

    public static String of(String v0, String v1, String v2, String v3, String v4) {
        return new StringBuilder().append(v0).append(v1).append(v2).append(v3).append(v4).toString();
    }

    public static StringBuilder q(String v0, String v1, String v2, String v3, String v4) {
        return new StringBuilder().append(v0).append(v1).append(v2).append(v3).append(v4);
    }

    public static StringBuilder start(String v0, String v1, String v2, String v3, String v4) {
        return new StringBuilder().append(v0).append(v1).append(v2).append(v3).append(v4);
    }

    public static StringBuilder startBuilder(String v0, String v1, String v2, String v3, String v4) {
        return new StringBuilder().append(v0).append(v1).append(v2).append(v3).append(v4);
    }

    public static String startConcat(String v0, String v1, String v2, String v3, String v4) {
        return new StringBuilder().append(v0).append(v1).append(v2).append(v3).append(v4).toString();
    }

    public static void y(StringBuilder v0, String v1, String v2, String v3, String v4) {
        v0.append(v1).append(v2).append(v3).append(v4);
    }

    public static StringBuilder builderFor(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    /** The object's text followed by the message. */
    public static String concat(Object object, String message) {
        return object + message;
    }

    /** Removes and returns the element count places from the end (1: the last). */
    public static Object popFrom(int count, List list) {
        return list.remove(list.size() - count);
    }

    public static Object fromEnd(int count, List list) {
        return list.remove(list.size() - count);
    }

    public static Object takeFromEnd(int count, List list) {
        return list.remove(list.size() - count);
    }
}
