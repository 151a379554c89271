/*
 * Resumption frame for SettingsFlow.emit. It saves the resumed value in L$0 and calls emit again
 * with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowEmitContinuation6 extends ContinuationImpl3 {
   public Object L$0;
   public int label;
   public final SettingsFlow this$0;

   public FlowEmitContinuation6(SettingsFlow flow, Continuation completion) {
      super(completion);
      this.this$0 = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.L$0 = result;
      // -2147483648 equals Integer.MIN_VALUE; the OR sets only the sign bit of label.
      this.label |= -2147483648;
      return this.this$0.emit(null, this);
   }
}
