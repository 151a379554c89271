/*
 * Continuation frame for AuthGate.authenticate. invokeSuspend keeps the result, sets the top bit
 * of state to mark the resumption, and calls authenticate again with null and this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation12 extends ContinuationImpl2 {
   public Object result;
   public int state;
   public final AuthGate owner;

   public SuspendContinuation12(AuthGate owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return this.owner.authenticate(null, this);
   }
}
