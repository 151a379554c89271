/*
 * On resume this continuation stores the result, sets the top bit of label and calls the target's
 * dispatch again, passing itself as continuation.
 */
package unnamed;

public final class SuspendCallbackB extends Continuation2 {
    public Object result;
    public int label;
    public final SuspendDelegate target;

    public SuspendCallbackB(SuspendDelegate suspendDelegate, BaseContinuation continuation) {
        super(continuation);
        this.target = suspendDelegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.target.dispatch(null, this);
    }
}
