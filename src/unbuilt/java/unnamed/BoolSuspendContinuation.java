/*
 * Saved result and label for AppSettingsStore.persistNeverAsk. invokeSuspend records the result,
 * sets bit 31 of label and calls persistNeverAsk(false, this) again.
 */
package unnamed;

// Coroutine continuation
public final class BoolSuspendContinuation extends ContinuationImpl3 {
   public Object result;
   public int label;
   public final AppSettingsStore owner;

   public BoolSuspendContinuation(AppSettingsStore owner, ContinuationImpl3 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.persistNeverAsk(false, this);
   }
}
