/*
 * Continuation frame that, on resume, stores the result, sets the sign bit of label and re-enters
 * AppSettingsStore.loadDefaultsD with itself.
 */
package unnamed;

public final class SuspendingInvoker extends ContinuationImpl3 {
   public final AppSettingsStore continuation;
   public Object result;
   public int label;

   public SuspendingInvoker(AppSettingsStore completion, ContinuationImpl3 parent) {
      super(parent);
      this.continuation = completion;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.continuation.loadDefaultsD(this);
   }
}
