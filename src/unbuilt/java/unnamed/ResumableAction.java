package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumableAction extends ContinuationImpl3 {
    public final SuspendInvoker this$0;
    public int label;
    public Object result;

    public ResumableAction(SuspendInvoker invoker, Continuation continuation) {
        super(continuation);
        this.this$0 = invoker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks a resume in the sign bit, then re-enters call with this same object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.call(null, this);
    }
}
