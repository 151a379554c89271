package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Continuation frame for SuspendDispatcher2.collect; result and label carry the state machine's
 * progress between suspensions.
 */
public final class CollectContinuation15 extends ContinuationImpl3 {

    public Object result;

    public int label;

    public final SuspendDispatcher2 dispatcher;

    public CollectContinuation15(SuspendDispatcher2 dispatcher, Continuation continuation) {
        super(continuation);
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit so the resumed call knows it is re-entering its state machine
        this.label |= Integer.MIN_VALUE;
        // The null argument is passed on resume; collect picks its position up from this
        // continuation's label.
        return this.dispatcher.collect(null, this);
    }
}
