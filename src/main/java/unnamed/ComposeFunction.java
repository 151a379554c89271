package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * A three-argument function (kotlin's Function3): the composable lambdas with a scope, the composer
 * and the changed flags, and suspend lambdas with two arguments and the continuation.
 */
public interface ComposeFunction
extends Callable2, Function3 {
}
