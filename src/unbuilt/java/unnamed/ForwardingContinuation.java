package unnamed;

/**
 * Resumes a suspended WorkspaceLauncher.run: invokeSuspend stores the result, sets the top bit of
 * label, and calls owner.run again with a null first argument and this continuation.
 */
public final class ForwardingContinuation extends Continuation2 {
    public WorkspaceEntry entry;
    public Object result;
    public int label;
    public final WorkspaceLauncher owner;

    public ForwardingContinuation(WorkspaceLauncher owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}
