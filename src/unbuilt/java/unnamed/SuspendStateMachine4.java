/*
 * A continuation for a suspend call on a ChannelSource: it keeps the result and a label, and it
 * re-enters the owner's resume method when resumed.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendStateMachine4 extends KVehicleView3 {
   public Object result;
   public int resumeLabel;
   public final ChannelSource owner;

   public SuspendStateMachine4(ChannelSource outer, Continuation completion) {
      super(completion);
      this.owner = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // ORs in the sign bit, Integer.MIN_VALUE, and keeps the lower bits that hold the label.
      this.resumeLabel |= -2147483648;
      // The owner is re-entered with null as its first argument and this object as the
      // continuation.
      return this.owner.resume(null, this);
   }
}
