package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * The changed flags handed on to a restart of a composable group (Compose's updateChangedFlags),
 * under the holder name the restart lambdas use.
 */
public final class ChangedFlags {
    private ChangedFlags() {
    }

    public static int update(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int updateChanged(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
