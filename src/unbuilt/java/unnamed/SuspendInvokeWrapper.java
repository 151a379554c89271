/*
 * Holds the suspended state of Manager.handleSuspend, including two saved locals; on resume it
 * stores the result, sets label's sign bit and re-enters handleSuspend with this object as its
 * frame.
 */
package unnamed;

public final class SuspendInvokeWrapper extends ContinuationImpl3 {
    public Manager source;
    public DataHolder clientState;
    public Object result;
    public final Manager owner;
    public int label;

    public SuspendInvokeWrapper(Manager owner, ContinuationImpl3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return this.owner.handleSuspend(this);
    }
}
