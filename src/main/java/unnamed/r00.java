package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Kotlin's NoWhenBranchMatchedException under the name the when-switches throw. */
public class r00 extends NoWhenBranchMatchedException {
    public r00() {
    }
}
