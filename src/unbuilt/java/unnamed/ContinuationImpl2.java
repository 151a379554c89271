/*
 * Continuation state for Dispatchers.execute: resuming stores the result, sets the sign bit of
 * label with Integer.MIN_VALUE and re-enters execute with null and this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ContinuationImpl2 extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final Dispatchers owner;

    public ContinuationImpl2(Dispatchers dispatchers, Continuation continuation) {
        super(continuation);
        this.owner = dispatchers;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
