package unnamed;

import kotlin.text.StringsKt;

/** The code's name for Kotlin's String.startsWith(prefix, ignoreCase). */
public final class TextMatch {
    private TextMatch() {
    }

    public static boolean matches(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
