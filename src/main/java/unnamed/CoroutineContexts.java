package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * The code's name for building kotlin.coroutines contexts.
 */
public final class CoroutineContexts {

    private CoroutineContexts() {
    }

    /** The context with no elements. */
    public static CoroutineContext emptyContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    /** first + second: second's elements replace first's elements of the same key. */
    public static CoroutineContext plus(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }
}
