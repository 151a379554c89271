package unnamed;

/**
 * When resumed, this continuation stores the result, sets label's sign bit and re-enters
 * ConnectionsViewModel.refresh with itself, returning that call's value.
 */
public final class ResumeContinuation1 extends Continuation2 {
    public int label;
    public Object result;
    public final ConnectionsViewModel owner;
    public ResumeContinuation1(ConnectionsViewModel owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }
    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.refresh(this);
    }
}
