/*
 * Resumes a suspended SettingsFlow.emit: it stores the result, sets label's sign bit to mark
 * resumption, and calls emit again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation23 extends ContinuationImpl3 {
   public Object result;
   public int label;
   public final SettingsFlow flow;

   public EmitContinuation23(SettingsFlow flow, Continuation completion) {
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
