/*
 * Acts as the continuation for TunnelResolver.openWgTunnel: on resume it stores the result, sets
 * the resumed flag in label, and calls openWgTunnel again with a null argument and itself.
 */
package unnamed;

public final class SuspendResultHolder extends ContinuationImpl3 {
   public String savedArgument;
   public Object result;
   public int label;
   public final TunnelResolver owner;

   public SuspendResultHolder(TunnelResolver owner, ContinuationImpl3 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks the call as resumed before re-entering the suspend function
      this.label |= Integer.MIN_VALUE;
      return this.owner.openWgTunnel((String)null, this);
   }
}
