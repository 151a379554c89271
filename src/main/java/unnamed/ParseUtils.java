package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's String.toIntOrNull(radix) under the name the toolbar's escape reader calls. */
public final class ParseUtils {
    private ParseUtils() {
    }

    public static Integer toIntOrNull(int radix, String text) {
        return StringsKt.toIntOrNull(text, radix);
    }
}
