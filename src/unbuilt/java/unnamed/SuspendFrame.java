/*
 * Holds the suspended state of TcpSocketChannel.connect; on resumption it stores the result, sets
 * the sign bit of label and re-enters connect with itself.
 */
package unnamed;

public final class SuspendFrame extends ContinuationImpl3 {
  public ConnectAttempt flow;
  public Object result;
  public int label;

  public final TcpSocketChannel owner;

  public SuspendFrame(final TcpSocketChannel owner, final ContinuationImpl3 continuation) {
      super(continuation);
      this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(final Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.connect(this);
  }
}
