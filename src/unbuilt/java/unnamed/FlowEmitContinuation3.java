/*
 * Holds the state of a suspended SettingsFlow emit call: on resumption it stores the result, sets
 * label's sign bit to mark resumption, and calls emit again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowEmitContinuation3 extends ContinuationImpl3 {
   public Object result;
   public int label;
   public final SettingsFlow collector;

   public FlowEmitContinuation3(SettingsFlow collector, Continuation continuation) {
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
