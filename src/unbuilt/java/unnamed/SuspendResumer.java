/*
 * Resumes CommonUtils2.firstMatching by storing the result, setting label's sign bit and calling
 * it again with this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendResumer extends ContinuationImpl3 {
   public Awaitable owner;
   public Object result;
   public int label;

   public SuspendResumer(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return CommonUtils2.firstMatching(null, this);
   }
}
