/*
 * Continuation for a suspended owner.fetch. invokeSuspend stores the result, sets the top bit of
 * resumeState and calls fetch again with itself, two nulls and 0L.
 */
package unnamed;

public final class SuspendingStep2 extends ContinuationImpl3 {
    public Object result;
    public int resumeState;
    public final AttachmentSource owner;

    public SuspendingStep2(AttachmentSource owner, ContinuationImpl3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeState |= 0x80000000;
        return owner.fetch(null, null, 0L, this);
    }
}
