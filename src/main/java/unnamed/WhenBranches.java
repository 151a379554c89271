package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Kotlin's failure for a when that matched no branch. */
public final class WhenBranches {
    private WhenBranches() {
    }

    public static void noMatch() {
        throw new NoWhenBranchMatchedException();
    }
}
