package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

/** Compose's remembered composable lambda (CoroutineLauncher.composableLambda) under the name the host authentication form calls. */
public final class LambdaFactory {
    private LambdaFactory() {
    }

    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return CoroutineLauncher.composableLambda(key, block, composer);
    }
}
