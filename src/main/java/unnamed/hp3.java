package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics under their shrunk name: q is areEqual, t is compare. */
public final class hp3 {
    private hp3() {
    }

    public static boolean q(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static int t(int first, int second) {
        return Intrinsics.compare(first, second);
    }
}
