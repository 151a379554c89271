/*
 * Resume state for Dispatcher.execute: invokeSuspend stores the result, sets the top bit of state,
 * and re-enters execute with null and itself, passing on any IOException.
 */
package unnamed;

import java.io.IOException;

public final class SuspendInvokeContinuation extends ContinuationImpl3 {
    public Object result;
    public int state;
    public final Dispatcher owner;

    public SuspendInvokeContinuation(Dispatcher this_, ContinuationImpl3 continuation) {
        super(continuation);
        this.owner = this_;
    }

    @Override
    public final Object invokeSuspend(Object $result) throws IOException {
        this.result = $result;
        this.state |= -2147483648;
        return owner.execute(null, this);
    }
}
