package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/** Kotlin's text checks and the error a lateinit property read before it is set raises. */
public final class TextChecks {
    private TextChecks() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static void validate(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** A chunk that starts with a carriage return rewrites the text so far instead of adding to it. */
    public static boolean isReplacement(String chunk) {
        return chunk.startsWith("\r");
    }
}
