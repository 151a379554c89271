/*
 * Resumes AppSettingsStore.persistPendingFlag. invokeSuspend saves the incoming result, sets the
 * sign bit of label, and calls persistPendingFlag(false, this) with itself as the continuation.
 */
package unnamed;

public final class OwnerContinuation7 extends ContinuationImpl3 {
   public int label;
   public final AppSettingsStore owner;
   public Object result;

   public OwnerContinuation7(AppSettingsStore owner, ContinuationImpl3 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.persistPendingFlag(false, this);
   }
}
