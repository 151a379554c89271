package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * The code's name for the Kotlin compiler's when-exhaustiveness failure.
 */
public final class ControlFlow {

    private ControlFlow() {
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
