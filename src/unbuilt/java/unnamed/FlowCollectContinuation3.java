/*
 * Resumption object for SuspendStateMachine6.collect: it stores the result, sets the top bit of
 * label (0 becomes Integer.MIN_VALUE) and re-enters collect with null and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowCollectContinuation3 extends Continuation2 {
    public final SuspendStateMachine6 owner;

    public Object result;
    public int label;

    public FlowCollectContinuation3(SuspendStateMachine6 suspendStateMachine6, Continuation p0) {
        super(p0);
        this.owner = suspendStateMachine6;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        int p = this.label;
        this.result = p0;
        int p2 = p | Integer.MIN_VALUE;
        this.label = p2;
        return this.owner.collect(null, this);
    }
}
