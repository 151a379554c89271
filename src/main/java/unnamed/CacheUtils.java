package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * The changed flags handed on to a restart of a composable group (Compose's updateChangedFlags),
 * under the holder name the restart lambdas use.
 */
public final class CacheUtils {
    private CacheUtils() {
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
