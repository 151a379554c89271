/*
 * Continuation frame for SessionStore.readKey. On resume it stores the result, sets the sign bit
 * of label, and calls readKey again with itself.
 */
package unnamed;

public final class FetchContinuation2 extends ContinuationImpl3 {
   public Object result;
   public int label;
   public final SessionStore store;

   public FetchContinuation2(SessionStore store, ContinuationImpl3 completion) {
      super(completion);
      this.store = store;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.store.readKey(null, this);
   }
}
