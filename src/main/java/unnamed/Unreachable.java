package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * The code's name for the error Kotlin raises when no branch of an exhaustive when matched.
 */
public final class Unreachable {

    private Unreachable() {
    }

    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void throwNoWhenBranch() {
        throw new NoWhenBranchMatchedException();
    }

    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }
}
