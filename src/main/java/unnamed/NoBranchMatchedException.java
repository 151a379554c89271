package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Kotlin's NoWhenBranchMatchedException under the name callers throw it by. */
public final class NoBranchMatchedException extends NoWhenBranchMatchedException {
    public NoBranchMatchedException() {
    }
}
