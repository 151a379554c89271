package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Kotlin's exhaustive `when` that reached no branch, under the names its callers use: it throws. */
public final class WhenErrors {
    private WhenErrors() {
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void noBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void i() {
        throw new NoWhenBranchMatchedException();
    }
}
