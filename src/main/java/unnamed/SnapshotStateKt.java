package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Compose's updateChangedFlags (the changed flags handed on to a composable's restart) under the
 * holder name some restart blocks call it from.
 */
public final class SnapshotStateKt {
    private SnapshotStateKt() {
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
