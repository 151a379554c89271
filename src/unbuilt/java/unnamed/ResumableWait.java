package unnamed;

public final class ResumableWait extends ContinuationImpl3 {
    public final WaitingTask this$0;
    public int label;
    public Object result;

    public ResumableWait(WaitingTask waitingTask, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.this$0 = waitingTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks a resume in the sign bit, then re-enters await with this same object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.await(this);
    }
}
