/*
 * Resumes HavenUiToolHandler.revokeStandingPolicy: invokeSuspend stores the resumed value, sets
 * label's top bit, and calls that method again with null and itself; the path and cursor fields
 * are left for the owner.
 */
package unnamed;

public final class PathContinuation extends ContinuationImpl3 {
    public final HavenUiToolHandler owner;
    public Object result;
    public int label;
    public String path;
    public StandingPolicy cursor;

    public PathContinuation(HavenUiToolHandler owner, ContinuationImpl3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= 0x80000000;
        return this.owner.revokeStandingPolicy(null, this);
    }
}
