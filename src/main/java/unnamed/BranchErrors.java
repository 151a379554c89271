package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.NoWhenBranchMatchedException;

/**
 * A `when` that reached no branch, under the holder name two settings composables use: the
 * composable form closes the empty replace group under the key and gives the exception to throw,
 * the plain form throws it.
 */
public final class BranchErrors {
    private BranchErrors() {
    }

    public static NoWhenBranchMatchedException unknownStateError(Composer composer, int key, boolean unused) {
        return HashUtils.unexpectedGroup(composer, key, unused);
    }

    public static void noMatchingBranch() {
        throw new NoWhenBranchMatchedException();
    }
}
