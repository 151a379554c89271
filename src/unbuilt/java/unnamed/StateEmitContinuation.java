/*
 * State of a suspended FlowCollector2 emit call: on resumption it stores the result, sets label's
 * sign bit to mark resumption, and calls emit again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class StateEmitContinuation extends ContinuationImpl3 {
   public Object result;
   public int label;
   public final FlowCollector2 collector;

   public StateEmitContinuation(FlowCollector2 collector, Continuation continuation) {
      super(continuation);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit(null, this);
   }
}
