package unnamed;

public final class DelayContinuation extends ContinuationImpl3 {
    public final ShizukuShell owner;
    public Object result;
    public int label;

    public DelayContinuation(ShizukuShell shizukuShell, ContinuationImpl3 completion) {
        super(completion);
        this.owner = shizukuShell;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.delay(0L, this);
    }
}
