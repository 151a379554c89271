/*
 * Continuation for ProfileResolver.resolve: on resumption it keeps the result, sets the top bit of
 * label, and re-enters resolve with itself.
 */
package unnamed;

public final class SuspendContinuation7 extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final ProfileResolver owner;

    public SuspendContinuation7(ProfileResolver suspendLambda, ContinuationImpl3 continuationImpl) {
        super(continuationImpl);
        this.owner = suspendLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolve(null, this);
    }
}
