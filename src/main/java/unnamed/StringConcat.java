package unnamed;


/**
 * The app's name for shortened forms of Kotlin data-class hashCode() and toString() steps.
 * A hash step is (hash + value.hashCode()) * multiplier; a toString step appends its values and
 * labels in the order the text reads, which for some members is not the argument order.
 */
public final class StringConcat {
    private StringConcat() {
    }

    public static void appendAll(StringBuilder v0, String v1, String v2, String v3, String v4) {
        v0.append(v1).append(v2).append(v3).append(v4);
    }

    public static String appendAndBuild(StringBuilder v0, String v1, String v2, String v3, String v4) {
        return v0.append(v1).append(v2).append(v3).append(v4).toString();
    }

    public static void appendFields(StringBuilder v0, String v1, String v2, String v3, String v4) {
        v0.append(v1).append(v2).append(v3).append(v4);
    }

    public static void appendPair(StringBuilder v0, String v1, String v2, String v3, String v4) {
        v0.append(v1).append(v2).append(v3).append(v4);
    }

    public static void appendTo(StringBuilder v0, String v1, String v2, String v3, String v4) {
        v0.append(v1).append(v2).append(v3).append(v4);
    }

    public static void appendTwo(StringBuilder v0, String v1, String v2, String v3, String v4) {
        v0.append(v1).append(v2).append(v3).append(v4);
    }

    public static String buildMessage(String v0, Object v1, String v2) {
        return new StringBuilder().append(v0).append(v1).append(v2).toString();
    }

    public static StringBuilder builder(String v0, int v1, String v2, String v3, int v4) {
        return new StringBuilder(v0).append(v1).append(v2).append(v4).append(v3);
    }

    public static StringBuilder builderOf(String v0, String v1, String v2) {
        return new StringBuilder().append(v0).append(v1).append(v2);
    }

    public static StringBuilder builderOf(String v0, String v1, String v2, String v3, String v4) {
        return new StringBuilder().append(v0).append(v1).append(v2).append(v3).append(v4);
    }

    public static String concat(String v0, String v1) {
        return new StringBuilder().append(v0).append(v1).toString();
    }

    public static StringBuilder concat(String v0, String v1, String v2, String v3, String v4) {
        return new StringBuilder().append(v0).append(v1).append(v2).append(v3).append(v4);
    }

    public static String concat(String v0, int v1) {
        return new StringBuilder().append(v0).append(v1).toString();
    }

    public static String concat(String v0, int v1, String v2, String v3) {
        return new StringBuilder().append(v0).append(v2).append(v3).append(v1).toString();
    }

    public static String concat3(String v0, String v1, String v2) {
        return new StringBuilder().append(v0).append(v1).append(v2).toString();
    }

    public static String concat4(String v0, String v1, String v2, String v3) {
        return new StringBuilder().append(v0).append(v1).append(v2).append(v3).toString();
    }

    public static String concat5(String v0, String v1, String v2, String v3, String v4) {
        return new StringBuilder().append(v0).append(v1).append(v2).append(v3).append(v4).toString();
    }

    public static StringBuilder concatFields(String v0, String v1, String v2, String v3, String v4) {
        return new StringBuilder().append(v0).append(v1).append(v2).append(v3).append(v4);
    }

    public static String concatWithInts(String v0, int v1, String v2, int v3) {
        return new StringBuilder().append(v0).append(v1).append(v2).append(v3).toString();
    }

    public static String format(String v0, String v1) {
        return new StringBuilder().append(v0).append(v1).toString();
    }

    public static String intWithSuffix(int v0, String v1) {
        return v1 + v0;
    }

    public static String join(String v0, String v1, String v2) {
        return new StringBuilder().append(v0).append(v1).append(v2).toString();
    }

    public static String join(String v0, String v1, int v2) {
        return new StringBuilder().append(v0).append(v1).append(v2).toString();
    }

    public static StringBuilder messageBuilder(String v0, int v1, String v2, String v3, int v4) {
        return new StringBuilder(v0).append(v1).append(v2).append(v4).append(v3);
    }

    public static StringBuilder newBuilder(String v0, String v1, String v2, String v3, String v4) {
        return new StringBuilder().append(v0).append(v1).append(v2).append(v3).append(v4);
    }

    public static String of(String v0, String v1, String v2) {
        return new StringBuilder().append(v0).append(v1).append(v2).toString();
    }

    public static StringBuilder start(String v0, String v1, String v2, String v3, String v4) {
        return new StringBuilder().append(v0).append(v1).append(v2).append(v3).append(v4);
    }

    public static StringBuilder startBuilder(String v0, String v1, String v2, String v3, String v4) {
        return new StringBuilder().append(v0).append(v1).append(v2).append(v3).append(v4);
    }

    public static String twoIntBuilder(String v0, int v1, String v2, String v3, int v4) {
        return new StringBuilder(v0).append(v1).append(v2).append(v4).append(v3).toString();
    }

    public static String withPrefix(long v0, String v1) {
        return v1 + v0;
    }

    public static String append(String text, int value) {
        return text + value;
    }

    public static StringBuilder builderFor(String text) {
        return new StringBuilder(text);
    }

    public static String concat(String part1, String part2, String part3) {
        return part1 + part2 + part3;
    }
}
