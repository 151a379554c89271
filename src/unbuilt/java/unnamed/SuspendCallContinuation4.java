/*
 * State for a suspended IconSourceD.resolveSize call: resumption stores the result, sets label's
 * sign bit, and calls resolveSize again with null arguments and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendCallContinuation4 extends ContinuationImpl3 {
   public Object result;
   public int label;

   public SuspendCallContinuation4(Continuation continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return IconSourceD.resolveSize(null, null, this);
   }
}
