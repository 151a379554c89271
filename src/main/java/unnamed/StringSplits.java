package unnamed;

import java.util.List;

/** Another name the code gives the string helpers of StringUtils (Kotlin's StringsKt). */
public final class StringSplits {
    private StringSplits() {
    }

    public static String substringBeforeLast(String text, char delimiter, String missing) {
        return StringUtils.substringBeforeLast(text, delimiter, missing);
    }

    public static String substringAfterLast(String text, char delimiter, String missing) {
        return StringUtils.substringAfterLast(text, delimiter, missing);
    }

    public static List<String> splitOn(CharSequence text, char[] delimiters, int limit, int mask) {
        return StringUtils.splitOn(text, delimiters, limit, mask);
    }

    public static String trimEnd(String text, char... chars) {
        return StringUtils.trimEnd(text, chars);
    }
}
