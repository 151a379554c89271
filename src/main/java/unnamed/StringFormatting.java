package unnamed;

/** String building helpers: joins and a builder's closing part. */
public final class StringFormatting {
    private StringFormatting() {}

    public static String concat(String first, String second) {
        return first + second;
    }

    /** Appends [value] and [end] to [builder] and returns its text. */
    public static String finish(StringBuilder builder, boolean value, String end) {
        return builder.append(value).append(end).toString();
    }
}
