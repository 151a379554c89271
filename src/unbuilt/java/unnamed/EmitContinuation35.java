/*
 * Holds the suspended state of a StateEmitter2.emit call, and on resumption stores the incoming
 * result and calls emit again with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation35 extends ContinuationImpl3 {
   public Object result;
   public int stateFlags;
   public Object savedValue;
   public int savedIndex;
   public final StateEmitter2 collector;

   public EmitContinuation35(StateEmitter2 collector, Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      int flags = this.stateFlags;
      // Sets the sign bit of the state flags, keeping the lower bits, before re-entering emit with
      // a null value.
      this.stateFlags = flags | Integer.MIN_VALUE;
      return this.collector.emit((Object)null, this);
   }
}
