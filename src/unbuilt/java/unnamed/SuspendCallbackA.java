/*
 * On resume this continuation stores the result, sets the top bit of label and calls the target's
 * emit again with itself as continuation.
 */
package unnamed;

public final class SuspendCallbackA extends Continuation2 {
    public Object result;
    public int label;
    public final SuspendAction target;

    public SuspendCallbackA(SuspendAction suspendAction, BaseContinuation continuation) {
        super(continuation);
        this.target = suspendAction;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.target.emit(null, this);
    }
}
