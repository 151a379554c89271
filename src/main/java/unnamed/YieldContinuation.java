/*
 * Resumes DatabaseHolder.persistPrompt: invokeSuspend saves the result, sets label's top bit (2
 * becomes 0x80000002), then re-enters persistPrompt with false and itself.
 */
package unnamed;

public final class YieldContinuation extends ContinuationImpl3 {
    public final DatabaseHolder owner;
    public Object result;
    public int label;

    public YieldContinuation(DatabaseHolder owner, ContinuationImpl3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= 0x80000000;
        return this.owner.persistPrompt(false, this);
    }
}
