/*
 * Saves the resume state of a suspended SessionRepository.execute call, keeping a String, a
 * SessionRecord and a SessionStream across suspension. Resuming records the result, sets label's
 * sign bit and calls execute again with null, null, 0 and this object.
 */
package unnamed;

public final class CoroutineRunner extends ContinuationImpl3 {
    public String L$0;
    public SessionRecord L$1;
    public SessionStream L$2;
    public Object result;
    public int label;
    public final SessionRepository this$0;

    public CoroutineRunner(SessionRepository sessionRepository, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.this$0 = sessionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, null, 0L, this);
    }
}
