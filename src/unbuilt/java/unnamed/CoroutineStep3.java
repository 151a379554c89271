/*
 * Continuation used when owner.process suspends. On resumption, invokeSuspend records the result,
 * sets the top bit of resumeState and calls process again, passing itself and null for the other
 * two arguments.
 */
package unnamed;

public final class CoroutineStep3 extends ContinuationImpl3 {
    public Object result;
    public int resumeState;
    public final CoroutineOwner owner;
    public String key;

    public CoroutineStep3(CoroutineOwner owner, ContinuationImpl3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeState |= 0x80000000;
        return owner.process(null, null, this);
    }
}
