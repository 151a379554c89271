package unnamed;

public final class SuspendCallContinuation6 extends ContinuationImpl3 {
    public int label;
    public Object result;
    public final bt4 owner;

    public SuspendCallContinuation6(bt4 owner, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the continuation as resumed before re-entering the suspend call.
        this.label |= Integer.MIN_VALUE;
        // Re-enters owner.z, passing this continuation, which carries label and result. All other
        // arguments are null or false.
        return this.owner.z(null, null, null, false, null, null, this);
    }
}
