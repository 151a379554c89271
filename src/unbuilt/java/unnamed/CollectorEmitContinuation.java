/*
 * Resumption frame for StateEmitter2.emit. It stores the result it is resumed with and re-enters
 * emit, passing itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CollectorEmitContinuation extends ContinuationImpl3 {
   public Object L$0;
   public int label;
   public final StateEmitter2 this$0;

   public CollectorEmitContinuation(StateEmitter2 emitter, Continuation completion) {
      super(completion);
      this.this$0 = emitter;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.L$0 = result;
      // ORing in Integer.MIN_VALUE sets the sign bit of label and leaves its lower bits unchanged.
      this.label |= -2147483648;
      return this.this$0.emit(null, this);
   }
}
