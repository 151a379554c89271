/*
 * Continuation that records the resumed value, flags its label and calls StartedFlow.collect again
 * with itself and a null first argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendingCallContinuation2 extends ContinuationImpl3 {

   public int label;

   public final StartedFlow owner;

   public Object result;

   public SuspendingCallContinuation2(StartedFlow owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      this.owner.collect(null, this);
      // Reports suspension whatever collect returned; collect's own result is dropped.
      return CoroutineSingletons.COROUTINE_SUSPENDED;
   }
}
