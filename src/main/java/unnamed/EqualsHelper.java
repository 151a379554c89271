package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null-tolerant equality (kotlin.jvm.internal.Intrinsics.areEqual) under the name its callers use. */
public final class EqualsHelper {
    private EqualsHelper() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
