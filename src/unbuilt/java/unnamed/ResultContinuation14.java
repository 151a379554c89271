/*
 * Continuation for SuspendingDensity.reset: on resume it stores the result, sets state's sign bit
 * as a resumption flag, and calls reset again with itself.
 */
package unnamed;

public final class ResultContinuation14 extends Continuation2 {

    public Object result;
    public int state;
    public final SuspendingDensity owner;

    public ResultContinuation14(SuspendingDensity dragListener, Continuation2 continuation2) {
        super(continuation2);
        this.owner = dragListener;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.reset(this);
    }
}
