package unnamed;

import kotlin.coroutines.Continuation;

public final class ContinuationA extends ContinuationImpl3 {

    public Object result;
    public int label;
    public final ValueCollector flow;

    public ContinuationA(ValueCollector collector, Continuation continuation) {
        super(continuation);
        this.flow = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Setting the sign bit of label tells emit it is resuming this frame rather than starting
        // a new call.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
