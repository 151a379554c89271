package unnamed;

/** Kotlin's generated toString tail: the last field's value and the closing text appended, then the string. */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static String appendAndBuild(StringBuilder builder, String value, String closing) {
        return builder.append(value).append(closing).toString();
    }
}
