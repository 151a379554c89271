package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Kotlin's exhaustive when with no matching branch: throws NoWhenBranchMatchedException. */
public final class NoWhenBranch {
    private NoWhenBranch() {
    }

    public static void raise() {
        throw new NoWhenBranchMatchedException();
    }
}
