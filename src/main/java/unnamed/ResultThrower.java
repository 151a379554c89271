/*
 * Captures the first value a flow emits: emit writes it into the shared holder and then throws
 * ControlFlowException carrying this collector, which ends collection after one value for every
 * mode.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;

public final class ResultThrower implements FlowCollector {
   public final byte mode;
   public final ValueHolder7 holder;

   public ResultThrower(ValueHolder7 holder, byte mode) {
      super();
      this.mode = mode;
      this.holder = holder;
   }

   // Stores the emitted value and aborts the collection
   @Override
   public final Object emit(Object value, Continuation continuation) {
      switch(this.mode) {
      case 0:
         this.holder.value = value;
         throw new ControlFlowException(this);
      default:
         this.holder.value = value;
         throw new ControlFlowException(this);
      }
   }
}
