/*
 * Continuation for s55.b: it saves the result, sets the sign bit of label, and calls owner.b(0L,
 * this) again so b can resume from its saved step.
 */
package unnamed;

public final class TimedContinuation extends ContinuationImpl3 {
    public final s55 owner;
    public int label;
    public Object result;

    public TimedContinuation(s55 dispatcher, ContinuationImpl3 $super) {
        super($super);
        this.owner = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.b(0L, this);
    }
}
