package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null-safe equality step (Intrinsics.areEqual) under the name the code uses. */
public final class EqualityUtils {
    private EqualityUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
