/*
 * Continuation for a suspending DispatchOwner.dispatch call. On resume it stores the result, sets
 * the sign bit of label and calls dispatch again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class DelegatingContinuation6 extends ContinuationImpl3 {
   public Object result;
   public int label;
   public final DispatchOwner owner;

   public DelegatingContinuation6(DispatchOwner owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      label |= Integer.MIN_VALUE;
      return this.owner.dispatch(null, this);
   }
}
