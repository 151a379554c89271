package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Thrown where a switch over a closed set of cases meets none of them (Kotlin's own exception). */
public class IllegalDirection extends NoWhenBranchMatchedException {
}
