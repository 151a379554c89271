package unnamed;

/** String templates around one long value, as the Kotlin compiler joins them: prefix, the value, suffix. */
public final class LongConcat {
    private LongConcat() {
    }

    public static String concat(long value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
