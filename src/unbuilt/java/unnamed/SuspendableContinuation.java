/*
 * Resumption frame for StateNode.resume: invokeSuspend saves the resumed value in result, sets the
 * top bit of label and calls StateNode.resume again with owner, null and this frame.
 */
package unnamed;

public final class SuspendableContinuation extends ContinuationImpl3 {
    public final StateNode owner;
    public SessionMessage collector;
    public int label;
    public Object result;
    public StateNode cursor;

    public SuspendableContinuation(StateNode stateNode, ContinuationImpl3 continuation) {
        super(continuation);
        this.owner = stateNode;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return StateNode.resume(owner, null, this);
    }
}
