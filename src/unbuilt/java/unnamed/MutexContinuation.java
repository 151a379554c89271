/*
 * Suspension frame for ExecutionContext.lock. When resumed, it stores the incoming result, tags
 * label, and calls owner.lock again with false and itself as the continuation. flag and mutex are
 * left for that call to use.
 */
package unnamed;

public final class MutexContinuation extends ContinuationImpl3 {
    public boolean flag;
    public IndexedEntry mutex;
    public Object result;
    public int label;
    public final ExecutionContext owner;

    public MutexContinuation(ExecutionContext executionContext, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.owner = executionContext;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as resumed through this continuation
        this.label |= Integer.MIN_VALUE;
        return this.owner.lock(false, this);
    }
}
