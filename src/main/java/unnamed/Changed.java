package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * The changed flags handed on to a restart of a composable group (Compose's updateChangedFlags),
 * under the name the chat screen's restart lambdas call.
 */
public final class Changed {
    private Changed() {
    }

    public static int changedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
