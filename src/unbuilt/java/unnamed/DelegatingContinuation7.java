/*
 * Continuation for StateMachine2.process. invokeSuspend saves the result and sets the sign bit of
 * labelBits, then re-enters process with a null first argument and this continuation; the
 * remaining fields are left untouched here.
 */
package unnamed;

import java.util.List;

public final class DelegatingContinuation7 extends ContinuationImpl3 {
    public FlowState items;
    public List key;
    public String name;
    public int index;
    public Object result;
    public int labelBits;
    public final StateMachine2 owner;

    public DelegatingContinuation7(StateMachine2 owner, ContinuationImpl3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) throws OperationException {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
