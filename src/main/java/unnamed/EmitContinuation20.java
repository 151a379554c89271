/*
 * Continuation that, when resumed, stores the result, sets the sign bit of state and re-enters
 * collector.emit with a null value and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation20 extends ContinuationImpl3 {
   public Object result;
   public int state;
   public final Collector collector;

   public EmitContinuation20(Collector collector, Continuation continuation) {
      super(continuation);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return this.collector.emit((Object)null, this);
   }
}
