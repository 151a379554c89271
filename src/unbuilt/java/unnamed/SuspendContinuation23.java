package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation23 extends ContinuationImpl {
    public MapState L$0;
    public Object result;
    public int label;
    public final MapState this$0;

    public SuspendContinuation23(MapState mapState, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = mapState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.awaitResult(this);
    }
}
