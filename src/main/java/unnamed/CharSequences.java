package unnamed;

import kotlin.text.StringsKt;

/** The code's name for kotlin.text's CharSequence helpers. */
public final class CharSequences {
    private CharSequences() {
    }

    /** CharSequence.trim(): without leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
