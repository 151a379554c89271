/*
 * Resumption object for AppSettingsStore.persistKeysSort: invokeSuspend saves the result, sets the
 * label's sign bit to mark a resume, and re-enters that method with a null argument and itself.
 */
package unnamed;

public final class PersistKeysSortContinuation extends ContinuationImpl3 {
   public Object result;
   public int label;
   public final AppSettingsStore store;

   public PersistKeysSortContinuation(AppSettingsStore store, ContinuationImpl3 completion) {
      super(completion);
      this.store = store;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.store.persistKeysSort(null, this);
   }
}
