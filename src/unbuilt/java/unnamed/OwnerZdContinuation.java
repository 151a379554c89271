/*
 * Continuation frame for AuthGate.evaluate. invokeSuspend stores the result, sets label's sign bit
 * and resumes evaluate with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class OwnerZdContinuation extends ContinuationImpl3 {

   public Object result;
   public int label;
   public final AuthGate owner;

   public OwnerZdContinuation(AuthGate owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.evaluate(null, this);
   }
}
