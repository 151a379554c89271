/*
 * Holds the resume state of a suspended awaitExitStatus call on HavenUtils; invokeSuspend stores
 * the result, sets the sign bit of label and re-enters it with itself.
 */
package unnamed;

public final class StateContinuation4 extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final HavenUtils owner;

    public StateContinuation4(HavenUtils owner, ContinuationImpl3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitExitStatus(null, this);
    }
}
