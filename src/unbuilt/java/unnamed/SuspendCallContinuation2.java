/*
 * Continuation bound to one ConnectionsViewModel: resuming it records the delivered value in
 * result, sets the sign bit of label and calls perform(null, null, this) on that model again.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation2 extends ContinuationImpl {
    public final ConnectionsViewModel owner;
    public Object result;
    public int label;

    public SuspendCallContinuation2(ConnectionsViewModel connectionsViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = connectionsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.perform(null, null, this);
    }
}
