/*
 * Resumption object for Collector.emit: invokeSuspend stores the result, sets the label's sign bit
 * to mark a resume, and re-enters emit with a null value and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowEmitContinuation9 extends ContinuationImpl3 {
   public Object result;
   public int label;
   public final Collector collector;

   public FlowEmitContinuation9(Collector collector, Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit(null, this);
   }
}
