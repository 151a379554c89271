package unnamed;

public final class ResumableLoad extends ContinuationImpl3 {
    public final ProtonMailStub this$0;
    public int label;
    public Object result;

    public ResumableLoad(ProtonMailStub profileRepositoryImpl, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.this$0 = profileRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks a resume in the sign bit, then re-enters loadEntries with this same continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadEntries(null, null, this);
    }
}
