package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's String.trimIndent under the name its callers use. */
public final class StringIndent {
    private StringIndent() {
    }

    public static String trimIndent(String text) {
        return StringsKt.trimIndent(text);
    }
}
