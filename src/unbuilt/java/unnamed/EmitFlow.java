/*
 * Resume point for EmittingCollector.emit: invokeSuspend stores the result, sets the label's top
 * bit and calls emit again with this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitFlow extends ContinuationImpl3 {
   public Object result;
   public int label;
   public final EmittingCollector flow;

   public EmitFlow(EmittingCollector flow, Continuation completion) {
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
