/*
 * Stores the resumed result, flags the label and re-enters the state machine's resume with itself
 * as the continuation, passing null as the other argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation18 extends ContinuationImpl3 {
   public Object result;
   public int label;
   public final SuspendStateMachine6 machine;

   public ResumeContinuation18(SuspendStateMachine6 machine, Continuation completion) {
      super(completion);
      this.machine = machine;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks this call as a resumption
      this.label |= Integer.MIN_VALUE;
      return this.machine.resume(null, this);
   }
}
