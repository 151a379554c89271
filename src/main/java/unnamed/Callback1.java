package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument callback (kotlin's Function1 under the name its callers use): a setting or text
 * change, a launcher's result, a session's error.
 */
public interface Callback1 extends Callable2, Function1 {
    Object invoke(Object obj);
}
