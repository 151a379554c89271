package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** The code's name for Kotlin's Intrinsics.areEqual (null-safe equals). */
public final class GeneratorsKt {
    private GeneratorsKt() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
