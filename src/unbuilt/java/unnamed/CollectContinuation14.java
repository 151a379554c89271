/*
 * Continuation that stores the resumed result, sets the sign bit of label, and calls the owner's
 * emit again with itself, so emit can tell a resumption from a first call.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CollectContinuation14 extends ContinuationImpl3 {
    public int label;
    public Object result;

    public final FlowCollector2 owner;

    public CollectContinuation14(FlowCollector2 owner,  Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {

        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
