package unnamed;

/**
 * Combines a continuation with a separately supplied context. getContext returns that context,
 * while the caller frame and resumeWith go to the wrapped continuation.
 */
public final class ContinuationWrapper3 implements Continuation, ContinuationFrame {
    public final SuspendChainContinuation $resultContinuation;
    public final CoroutineContext2 $resultContext;

    public ContinuationWrapper3(SuspendChainContinuation suspendChainContinuation, CoroutineContext2 coroutineContext2) {
        this.$resultContinuation = suspendChainContinuation;
        this.$resultContext = coroutineContext2;
    }

    @Override // unnamed.ContinuationFrame
    public final ContinuationFrame getCallerFrame() {
        return this.$resultContinuation;
    }

    @Override // unnamed.Continuation
    public final CoroutineContext2 getContext() {
        return this.$resultContext;
    }

    @Override // unnamed.Continuation
    public final void resumeWith(Object obj) {
        this.$resultContinuation.resumeWith(obj);
    }
}
