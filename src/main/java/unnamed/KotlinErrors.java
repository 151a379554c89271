package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** The error Kotlin raises when no branch of an exhaustive when matched, under another of the code's names. */
public final class KotlinErrors {
    private KotlinErrors() {
    }

    public static void throwNoWhenBranch() {
        throw new NoWhenBranchMatchedException();
    }
}
