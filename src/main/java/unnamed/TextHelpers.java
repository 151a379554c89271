package unnamed;

import kotlin.text.StringsKt;

/**
 * Text helpers: appending "first, label, second, label2" to a StringBuilder, as the data classes'
 * toString do; blank and trimmed text.
 */
public final class TextHelpers {
    private TextHelpers() {}

    public static StringBuilder appendStringPair(StringBuilder builder, String first, String label, String second, String label2) {
        return builder.append(first).append(label).append(second).append(label2);
    }

    /** The text is empty or only whitespace, as Kotlin's isBlank. */
    public static boolean isEmptyText(String text) {
        return StringsKt.isBlank(text);
    }

    /** The text without whitespace at its ends, as Kotlin's trim. */
    public static CharSequence trimText(String text) {
        return StringsKt.trim((CharSequence) text);
    }

    /** The first count characters of text (the whole text where shorter): a port field keeps five digits. */
    public static String padTo(int count, String text) {
        return text.length() <= count ? text : text.substring(0, count);
    }
}
