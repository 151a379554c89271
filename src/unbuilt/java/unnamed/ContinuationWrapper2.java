/*
 * Holds the suspension state for StateOwner.resume. invokeSuspend stores the delivered result,
 * marks label, and re-enters resume with this same object.
 */
package unnamed;

public final class ContinuationWrapper2 extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final StateOwner owner;

    public ContinuationWrapper2(StateOwner stateOwner, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.owner = stateOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws ResumeException {
        this.result = obj;
        // Setting the sign bit leaves the low bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return owner.resume(this);
    }
}
