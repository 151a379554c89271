/*
 * Holds the progress of a suspended Collector.emit and resumes that call by passing itself back to
 * emit as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation50 extends ContinuationImpl3 {
   public Object result;
   public int label;
   public final Collector collector;

   public EmitContinuation50(Collector collector, Continuation $completion) {
      super($completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Setting the sign bit of label tells emit that it is being re-entered with this
      // continuation rather than called fresh.
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit(null, this);
   }
}
