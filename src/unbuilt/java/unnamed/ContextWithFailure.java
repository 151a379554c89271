/*
 * Holds a coroutine context together with a Throwable and answers each of the four context
 * operations by delegating to the wrapped context. The failure therefore never affects lookups or
 * folding. minusKey and plus return what the wrapped context returns without wrapping it again.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContextWithFailure implements CoroutineContext {
    public final CoroutineContext context;
    public final Throwable failure;

    public ContextWithFailure(CoroutineContext context, Throwable failure) {
        this.context = context;
        this.failure = failure;
    }

    @Override // unnamed.CoroutineContext2
    public final CoroutineContext minusKey(ContextKey key) {
        return this.context.minusKey(key);
    }

    @Override // unnamed.CoroutineContext2
    public final Object fold(Object initial, Function2 operation) {
        return this.context.fold(initial, operation);
    }

    @Override // unnamed.CoroutineContext2
    public final CoroutineContext plus(CoroutineContext other) {
        return this.context.plus(other);
    }

    @Override // unnamed.CoroutineContext2
    public final ContextElement4 get(ContextKey key) {
        return this.context.get(key);
    }
}
