package unnamed;

public final class RepositoryResumeContinuation extends ContinuationImpl3 {
    /**
     * path and profile keep their values across suspension between steps.
     */
    public String path;
    public WorkspaceProfile profile;
    public final PathRepository this$0;
    public int label;
    public Object result;

    public RepositoryResumeContinuation(PathRepository displayList, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.this$0 = displayList;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit as a resume marker. The lower bits of label still hold the saved step.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolvePath(null, this);
    }
}
