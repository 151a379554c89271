/*
 * Resumption object for a suspending collect on SuspendStateMachine6: it stores the resumed
 * result, sets label's top bit and calls collect again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CollectContinuation3 extends ContinuationImpl3 {
   public Object result;
   public int label;
   public final SuspendStateMachine6 owner;

   public CollectContinuation3(SuspendStateMachine6 owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.collect(null, this);
   }
}
