/*
 * Resumes pb9.a: keeps the resumed result, sets the top bit of label and calls a again with a null
 * first argument and this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class PbContinuation extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final pb9 owner;

    public PbContinuation(pb9 owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.a(null, this);
    }
}
