/*
 * Keeps the state of a suspended Manager.persist call between resumptions. On resume it stores the
 * result, sets label's top bit and calls persist again with itself.
 */
package unnamed;

public final class PersistContinuation extends ContinuationImpl3 {
    public PersistState state;
    public Object result;
    public int label;
    public final Manager manager;

    public PersistContinuation(Manager manager, ContinuationImpl3 completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.manager.persist(this);
    }
}
