package unnamed;

import kotlin.text.CharsKt;

/** Kotlin's checkRadix under its shrunk name g. */
public final class z30 {
    private z30() {
    }

    public static int g(int radix) {
        return CharsKt.checkRadix(radix);
    }
}
