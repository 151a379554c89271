/*
 * When resumed, this continuation stores the result, sets label's sign bit and re-enters
 * DatabaseHolder.persistAutoPull with false and itself, returning that call's value.
 */
package unnamed;

public final class ResumeContinuation5 extends Continuation2 {
    public int label;
    public Object result;
    public final DatabaseHolder owner;
    public ResumeContinuation5(DatabaseHolder owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }
    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.persistAutoPull(false, this);
    }
}
