package unnamed;

/** Small string builders (Kotlin string templates as compiled). */
public final class StringJoin {
    private StringJoin() {
    }

    public static String join(String a, String b, String c) {
        return a + b + c;
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concatValue(String prefix, int value) {
        return prefix + value;
    }

    public static String surround(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatFour(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    /** Starts "prefix + first + separator + second" for a caller that appends the rest. */
    public static StringBuilder startBuilder(String prefix, Object first, Object second, String separator) {
        return new StringBuilder(prefix).append(first).append(separator).append(second);
    }
}
