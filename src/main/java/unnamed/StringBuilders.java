package unnamed;

/**
 * toString() building helpers: each appends its values and labels in the order the text reads,
 * which for some members is not the order of the arguments (noted on each).
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    /** Appends the number and the closing text, and returns the whole text. */
    public static String appendAndBuild(StringBuilder builder, int value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static String finish(StringBuilder builder, int value, String end) {
        return builder.append(value).append(end).toString();
    }

    /** Appends flag + label1 + value + label2 (the flag, given last, comes first). */
    public static void appendFields(String label1, String value, String label2, StringBuilder builder, boolean flag) {
        builder.append(flag).append(label1).append(value).append(label2);
    }

    /** A builder holding text1 + value + text2 + detail + text3. */
    public static StringBuilder begin(short value, String text1, String text2, String detail, String text3) {
        return new StringBuilder(text1).append(value).append(text2).append(detail).append(text3);
    }

    /** A builder holding the five parts in order. */
    public static StringBuilder of(String part1, String part2, String part3, String part4, String part5) {
        return new StringBuilder(part1).append(part2).append(part3).append(part4).append(part5);
    }

    public static StringBuilder start(String part1, String part2, String part3, String part4, String part5) {
        return of(part1, part2, part3, part4, part5);
    }
}
