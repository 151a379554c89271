/*
 * Continuation frame for SessionStore.clearSessionPath. On resume it saves the result, sets the
 * sign bit of label, and calls clearSessionPath again with itself.
 */
package unnamed;

public final class LoadContinuation extends ContinuationImpl3 {
   public Object result;
   public int label;
   public final SessionStore store;

   public LoadContinuation(SessionStore store, ContinuationImpl3 completion) {
      super(completion);
      this.store = store;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.store.clearSessionPath(null, this);
   }
}
