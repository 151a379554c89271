package unnamed;

import kotlin.text.StringsKt;

/** The code's name for Kotlin's CharSequence.trim() (kotlin.text.StringsKt). */
public final class TextNormalizer {
    private TextNormalizer() {
    }

    /** The text without leading and trailing whitespace. */
    public static CharSequence normalize(CharSequence text) {
        return StringsKt.trim(text);
    }
}
