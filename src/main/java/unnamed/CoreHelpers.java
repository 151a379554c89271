package unnamed;

import java.util.Objects;

/** Kotlin's Intrinsics.areEqual under the name the data classes call. */
public final class CoreHelpers {
    private CoreHelpers() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
