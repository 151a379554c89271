/*
 * Resumes a suspended DatabaseHolder.persistTimeoutV call: invokeSuspend saves the result, sets
 * the sign bit of label, then re-enters that method with false and itself.
 */
package unnamed;

public final class ContinuationImpl4 extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final DatabaseHolder owner;

    public ContinuationImpl4(DatabaseHolder owner, ContinuationImpl3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.persistTimeoutV(false, this);
    }
}
