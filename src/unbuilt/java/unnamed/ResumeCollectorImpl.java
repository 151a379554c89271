/*
 * Resume point for SessionFlowCollector.emit. It saves the value it is resumed with, flags the
 * label and re-enters emit with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeCollectorImpl extends ContinuationImpl3 {

    public Object result;
    public int label;
    public final SessionFlowCollector owner;

    public ResumeCollectorImpl(SessionFlowCollector sessionFlowCollector, Continuation continuation) {
        super(continuation);
        this.owner = sessionFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks this as a resumed call, not a new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
