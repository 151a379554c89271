/*
 * Each static method passes its key, block and composer unchanged to the inherited
 * composableLambda and returns that result, so the methods differ only in name and any of them can
 * be used interchangeably.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Another name the code gives CoroutineLauncher's builders and helpers, with the other names it
 * calls rememberComposableLambda by.
 */
public final class ComposableLambdas extends CoroutineLauncher {

    /**
     * Private, so other code reaches these forwarders statically and cannot create instances.
     */
    private ComposableLambdas() {
    }

    public static ComposableLambda remember(int key, Object block, Composer composer) {
        return composableLambda(key, block, composer);
    }

    public static ComposableLambda rememberBlock(int key, Object block, Composer composer) {
        return composableLambda(key, block, composer);
    }

    public static ComposableLambda rememberLambda(int key, Object block, Composer composer) {
        return composableLambda(key, block, composer);
    }

    public static ComposableLambda lambda(int key, Object block, Composer composer) {
        return composableLambda(key, block, composer);
    }
}
