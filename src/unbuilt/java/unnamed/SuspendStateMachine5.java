/*
 * Continuation frame for a suspending call inside StateMachine. Its fields keep that call's locals
 * between suspensions.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;

public final class SuspendStateMachine5 extends ContinuationImpl3 {
    public Object result;

    public int label;

    public String name;

    public ConnectionProfile context;

    public List items;

    public final StateMachine owner;

    public SuspendStateMachine5(StateMachine owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks the frame as resumed, so the owner's resume reuses
        // this frame instead of creating a new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(null, null, null, this);
    }
}
