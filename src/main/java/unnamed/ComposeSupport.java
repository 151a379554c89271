package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Compose's helpers under the holder name two settings screens call them from: updateChangedFlags
 * (the changed flags handed on to a restart) and a remembered composable lambda
 * (CoroutineLauncher.composableLambda).
 */
public final class ComposeSupport {
    private ComposeSupport() {
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return CoroutineLauncher.composableLambda(key, block, composer);
    }
}
