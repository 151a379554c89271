/*
 * Resumes DispatchPoint.dispatch after a suspension, keeping name and index next to result.
 * invokeSuspend stores the value and ORs Integer.MIN_VALUE into suspendFlags. It then calls
 * dispatch again with null and itself, returning its result.
 */
package unnamed;

public final class DispatchContinuation4 extends ContinuationImpl3 {
    public String name;
    public int index;
    public Object result;
    public int suspendFlags;
    public final DispatchPoint owner;

    public DispatchContinuation4(DispatchPoint dispatchPoint, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.owner = dispatchPoint;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.dispatch(null, this);
    }
}
