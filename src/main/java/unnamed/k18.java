package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's String.toDoubleOrNull under its shrunk name (H). */
public final class k18 {
    private k18() {
    }

    public static Double H(String text) {
        return StringsKt.toDoubleOrNull(text);
    }
}
