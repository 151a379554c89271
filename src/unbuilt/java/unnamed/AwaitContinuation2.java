package unnamed;

/**
 * Continuation frame for AwaitTarget.await, holding the result and label.
 */
public final class AwaitContinuation2 extends Continuation2 {
   public Object value;
   public final AwaitTarget owner;
   public int suspendLabel;

   public AwaitContinuation2(AwaitTarget owner, Continuation2 cont) {
      super(cont);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.value = result;
      // The high label bit marks a resumption before await is re-entered.
      this.suspendLabel |= Integer.MIN_VALUE;
      return this.owner.await(this);
   }
}
