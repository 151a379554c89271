/*
 * Continuation for UpdateOwner.update that holds an owner and four source fields alongside the
 * result and state.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class StateUpdateContinuation
extends ContinuationImpl3 {
    public Object result;
    public int state;
    public UpdateOwner owner;
    public ValueHolder7 firstSource;
    public FloatValue2 secondSource;
    public ScrollingNode thirdSource;
    public ValueHolder7 fourthSource;

    public StateUpdateContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks resumption. update is then called again with null and zero arguments
        // and with this continuation.
        this.state |= Integer.MIN_VALUE;
        return UpdateOwner.update(null, null, null, null, null, 0L, this);
    }
}
