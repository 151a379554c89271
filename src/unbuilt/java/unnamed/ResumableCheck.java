package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumableCheck extends ContinuationImpl3 {
    public final StartedFlow this$0;
    public StateMachine state;
    public int label;
    public Object result;

    public ResumableCheck(StartedFlow startedFlow, Continuation continuation) {
        super(continuation);
        this.this$0 = startedFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks a resume in the sign bit. The state field survives between steps of awaitState.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.awaitState(null, this);
    }
}
