/*
 * Keeps the result and label of a suspended SshChannel.startup call; on resume it sets label's
 * sign bit and re-enters startup with itself.
 */
package unnamed;

public final class SuspendContinuation38 extends ContinuationImpl3 {
   public Object result;
   public int label;
   public final SshChannel channel;

   public SuspendContinuation38(SshChannel channel, ContinuationImpl3 completion) {
      super(completion);
      this.channel = channel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= 0x80000000;
      return this.channel.startup(this);
   }
}
