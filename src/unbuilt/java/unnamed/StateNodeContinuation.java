/*
 * Holds the suspended state of StateNode.process; on resumption it stores the result, sets the
 * sign bit of label and calls process again with itself as the continuation.
 */
package unnamed;

public final class StateNodeContinuation extends ContinuationImpl3 {
  public int label;
  public SessionMessage scope;
  public Object receiver;
  public int savedIndex;
  public Object result;

  public final StateNode owner;

  public StateNodeContinuation(final StateNode owner, final ContinuationImpl3 continuation) {
      super(continuation);
      this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(final Object result) {
      this.result = result;
      label |= Integer.MIN_VALUE;
      return this.owner.process(null, null, this);
  }
}
