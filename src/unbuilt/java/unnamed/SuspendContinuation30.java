package unnamed;

public final class SuspendContinuation30 extends ContinuationImpl3 {

    public Object result;
    public int label;
    public final SuspendingDensity suspendingDensity;

    public SuspendContinuation30(SuspendingDensity suspendingDensity, ContinuationImpl3 continuation) {
        super(continuation);
        this.suspendingDensity = suspendingDensity;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return suspendingDensity.awaitReady(this);
    }
}
