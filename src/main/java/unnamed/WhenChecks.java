package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** The check a `when` over a sealed value ends with: no branch matched. */
public final class WhenChecks {
    private WhenChecks() {
    }

    public static void noBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
