package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * The error an exhaustive when raises when no branch matched (Kotlin's
 * NoWhenBranchMatchedException) under the name the code throws.
 */
public class IllegalDirection extends NoWhenBranchMatchedException {
    public IllegalDirection() {
    }
}
