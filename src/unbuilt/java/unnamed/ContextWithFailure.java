package unnamed;

/**
 * Pairs a context with a failure. Every context operation goes to the wrapped context, so the
 * stored failure never changes lookups, folding or combining.
 */
public final class ContextWithFailure implements CoroutineContext2 {
    public final CoroutineContext2 context;
    public final Throwable failure;

    public ContextWithFailure(CoroutineContext2 context, Throwable failure) {
        this.context = context;
        this.failure = failure;
    }

    @Override // unnamed.CoroutineContext2
    public final CoroutineContext2 minusKey(ContextKey key) {
        return this.context.minusKey(key);
    }

    @Override // unnamed.CoroutineContext2
    public final Object fold(Object initial, DesktopToolHandler operation) {
        return this.context.fold(initial, operation);
    }

    @Override // unnamed.CoroutineContext2
    public final CoroutineContext2 plus(CoroutineContext2 other) {
        return this.context.plus(other);
    }

    @Override // unnamed.CoroutineContext2
    public final ContextElement4 get(ContextKey key) {
        return this.context.get(key);
    }
}
