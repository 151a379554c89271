package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A no-argument callback (kotlin's Function0 under the name its callers use): a click, a session's
 * end. run() hands on to invoke().
 */
public interface Callback0 extends Callable2, Function0, Runnable {
    @Override
    default void run() {
        invoke();
    }
}
