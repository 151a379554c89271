package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** The code's name for kotlin.NoWhenBranchMatchedException (a `when` that matched no branch). */
public class UnmatchedBranchException extends NoWhenBranchMatchedException {
    public UnmatchedBranchException() {
    }
}
