package unnamed;

import kotlin.text.CharsKt;

/** Kotlin's radix check (CharsKt.checkRadix) under the name the toolbar's key text calls. */
public final class Radix {
    private Radix() {
    }

    public static int check(int radix) {
        return CharsKt.checkRadix(radix);
    }
}
