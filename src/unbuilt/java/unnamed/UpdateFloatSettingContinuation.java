/*
 * Resumption object for AppSettingsStore.updateFloatSetting: invokeSuspend saves the result, sets
 * the label's sign bit to mark a resume, and re-enters that method with 0.0 and itself.
 */
package unnamed;

public final class UpdateFloatSettingContinuation extends ContinuationImpl3 {
   public Object result;
   public int label;
   public final AppSettingsStore store;

   public UpdateFloatSettingContinuation(AppSettingsStore store, ContinuationImpl3 completion) {
      super(completion);
      this.store = store;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.store.updateFloatSetting(0.0F, this);
   }
}
