package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's CharSequence.replaceRange under the holder name its callers use. */
public final class StringEdits {
    private StringEdits() {
    }

    public static CharSequence replaceRange(CharSequence text, int startIndex, int endIndex, CharSequence replacement) {
        return StringsKt.replaceRange(text, startIndex, endIndex, replacement);
    }
}
