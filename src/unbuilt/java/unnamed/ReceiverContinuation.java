/*
 * Continuation for ReceiverHost.receive. Each resume stores the result, sets the sign bit of label
 * and calls receive again with itself.
 */
package unnamed;

public final class ReceiverContinuation extends ContinuationImpl3 {
   public Object result;
   public int label;
   public final ReceiverHost owner;

   public ReceiverContinuation(ReceiverHost owner, ContinuationImpl3 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      label |= Integer.MIN_VALUE;
      return this.owner.receive(this);
   }
}
