/*
 * Resumption state for HavenUiToolHandler.captureUiImage. invokeSuspend records the resumed
 * result, sets the sign bit of label, and calls captureUiImage again with itself as the
 * continuation.
 */
package unnamed;

public final class ConsumerContinuation2 extends ContinuationImpl3 {
   public CaptureState nextState;
   public int label;
   public final HavenUiToolHandler owner;
   public Object result;

   public ConsumerContinuation2(HavenUiToolHandler owner, ContinuationImpl3 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.captureUiImage(this);
   }
}
