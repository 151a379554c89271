package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * The code's name for kotlin.jvm.internal.Intrinsics' equality checks (data-class equals steps).
 */
public final class Equality {

    private Equality() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
