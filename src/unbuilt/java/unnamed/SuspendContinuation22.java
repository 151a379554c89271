/*
 * Continuation frame for the owner's execute. On resumption it stores the result, sets state's top
 * bit to signal re-entry, and calls execute again with a null argument and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation22 extends ContinuationImpl2 {
   public Object result;
   public int state;
   public final SuspendOperation owner;

   public SuspendContinuation22(SuspendOperation owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return this.owner.execute(null, this);
   }
}
