package unnamed;

import kotlin.coroutines.CoroutineContext;

/** The code's name for CoroutineContext.plus. */
public final class ContextsKt {
    private ContextsKt() {
    }

    public static CoroutineContext plus(CoroutineContext context, CoroutineContext other) {
        return context.plus(other);
    }
}
