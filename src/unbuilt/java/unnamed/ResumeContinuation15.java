/*
 * Continuation object for StateNode.w: it holds the resume result, the state label and one saved
 * StateNode. On resumption it calls w again with its owner and itself.
 */
package unnamed;

public final class ResumeContinuation15 extends ContinuationImpl3 {
    public Object result;
    public int label;

    public StateNode helper;
    public final StateNode owner;

    public ResumeContinuation15(StateNode stateNode, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.owner = stateNode;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, the Kotlin coroutine convention for marking re-entry with
        // this continuation.
        this.label |= Integer.MIN_VALUE;
        return StateNode.w(this.owner, this);
    }
}
