/*
 * Resumption continuation for owner.execute: invokeSuspend stores the resumed value in result,
 * sets label's high bit, and calls execute again with a null first argument and itself.
 */
package unnamed;

public final class ResultContinuation6 extends ContinuationImpl3 {
    public final DesktopToolHost owner;

    public Object result;

    public int label;

    public ResultContinuation6(DesktopToolHost owner, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
