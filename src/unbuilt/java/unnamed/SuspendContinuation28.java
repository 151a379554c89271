/*
 * Resume frame for SshChannel.handleEof. It stores the resumed result, sets the sign bit of label
 * and calls handleEof again with itself as the continuation.
 */
package unnamed;

public final class SuspendContinuation28 extends ContinuationImpl3 {
   
   public Object result;
   
   public int label;
   
   public final SshChannel owner;
   
   public SuspendContinuation28(SshChannel owner, ContinuationImpl3 completion) {
      super(completion);
      this.owner = owner;
   }
   
   @Override
   public final Object invokeSuspend(Object result) throws ChannelException2 {
      this.result = result;
      label |= Integer.MIN_VALUE;
      return owner.handleEof(this);
   }
}
