package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * The code's name for the Kotlin compiler's when-exhaustiveness failure; JsonArrayMapper's SFTP
 * listing callback also reads a directory walk's CONTINUE under this name.
 */
public final class ControlFlow {
    /** A directory walk's "go on to the next entry" (WalkResult.CONTINUE). */
    public static final WalkResult CONTINUE = WalkResult.CONTINUE;

    private ControlFlow() {
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
