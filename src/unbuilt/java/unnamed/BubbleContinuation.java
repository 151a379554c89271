/*
 * Resumes ConnectionsViewModel.execute: invokeSuspend keeps the result, ORs 0x80000000 into label,
 * and calls execute with three nulls, false and itself as the last argument.
 */
package unnamed;

public final class BubbleContinuation extends ContinuationImpl3 {
    public final ConnectionsViewModel owner;
    public Object result;
    public int label;

    public BubbleContinuation(ConnectionsViewModel owner, ContinuationImpl3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= 0x80000000;
        return this.owner.execute(null, null, null, false, this);
    }
}
