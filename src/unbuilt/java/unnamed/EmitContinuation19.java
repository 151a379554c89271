/*
 * Holds the state of a suspended SettingsFlow.emit call: invokeSuspend stores the result, sets the
 * sign bit of label to mark a resumption, and calls emit again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation19 extends ContinuationImpl3 {
   public Object result;
   public int label;
   public final SettingsFlow owner;

   public EmitContinuation19(SettingsFlow owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.emit((Object)null, this);
   }
}
