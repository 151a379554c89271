/*
 * Suspension frame for StateNode.updateCurrentState that carries the owning node and its locals.
 * When resumed, it re-enters updateCurrentState with this frame after setting the sign bit of
 * label.
 */
package unnamed;

public final class OwnerContinuation6 extends ContinuationImpl3 {
    public StateNode node;
    public ResultCallback3 message;
    public Object result;
    public int label;
    public final StateNode owner;

    public OwnerContinuation6(StateNode stateNode, ContinuationImpl3 continuation) {
        super(continuation);
        this.owner = stateNode;
    }

    @Override
    public final Object invokeSuspend(Object s_result) {
        this.result = s_result;
        this.label |= Integer.MIN_VALUE;
        return StateNode.updateCurrentState(this.owner, null, this);
    }
}
