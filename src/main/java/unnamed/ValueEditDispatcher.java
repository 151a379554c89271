package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

/** Compose's remembered composable lambda (ComposableLambdas.lambda) under the name the text editor's toolbar items call. */
public final class ValueEditDispatcher {
    private ValueEditDispatcher() {
    }

    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return ComposableLambdas.lambda(key, block, composer);
    }
}
