/*
 * Resumption state for a suspended EmitCollector.emit call: on resume it saves the value, sets the
 * top bit of state with Integer.MIN_VALUE while keeping the lower bits, and calls emit again with
 * null and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Continuation for EmitCollector.emit, storing the result and state bit.
 */
public final class EmitContinuation2 extends ContinuationImpl3 {
   public final EmitCollector collector;
   public Object result;
   public int state;

   public EmitContinuation2(EmitCollector collector, Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public Object invokeSuspend(Object value) {
      this.result = value;
      this.state |= Integer.MIN_VALUE;
      return this.collector.emit(null, this);
   }
}
