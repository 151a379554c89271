/*
 * Resumes SuspendStateMachine6: invokeSuspend stores the result, sets the top bit of label and
 * calls owner.execute with null and this continuation, returning what execute returns.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendInvokeContinuation2 extends ContinuationImpl3 {
   public int label;
   public Object result;
   public final SuspendStateMachine6 owner;

   public SuspendInvokeContinuation2(SuspendStateMachine6 owner, Continuation pCompletion) {
      super(pCompletion);
      this.owner = owner;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.execute(null, this);
   }
}
