/*
 * Resumption object for a suspending emit on ForwardingCollector: it stores the resumed result,
 * sets label's top bit and calls emit again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation18 extends ContinuationImpl3 {
   public Object result;
   public int label;
   public final ForwardingCollector flow;

   public EmitContinuation18(ForwardingCollector flow, Continuation completion) {
      super(completion);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.flow.emit(null, this);
   }
}
