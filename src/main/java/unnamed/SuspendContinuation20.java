/*
 * Holds the state of one suspended updatePassphrase call on the owning SshKeyRepository. Resuming
 * stores the result, sets the top bit of label, and calls updatePassphrase again with null
 * arguments and this continuation.
 */
package unnamed;

public final class SuspendContinuation20 extends ContinuationImpl3 {
   public Object result;
   public int label;
   public final SshKeyRepository owner;
   public String tag;

   public SuspendContinuation20(SshKeyRepository owner, ContinuationImpl3 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Mark the continuation as resumed
      this.label |= -2147483648;
      return this.owner.updatePassphrase(null, null, this);
   }
}
