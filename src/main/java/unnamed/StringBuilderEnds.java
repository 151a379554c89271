package unnamed;

/**
 * The last part of a shortened toString(): appends the last value and the closing text.
 */
public final class StringBuilderEnds {
    private StringBuilderEnds() {
    }

    public static String finishWithInt(StringBuilder builder, int value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static String finishWithString(StringBuilder builder, String value, String end) {
        return builder.append(value).append(end).toString();
    }
}
