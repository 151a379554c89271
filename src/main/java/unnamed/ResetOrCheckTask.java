/*
 * Holds three Compose states and a mode that decides what produce does. A nonzero mode reads the
 * states as Booleans in the order A, B, C and returns true as soon as one holds true. Mode 0 sets
 * A to false, B to null and C to true, then returns UnitHolder.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class ResetOrCheckTask implements ValueProducer {
   public final MutableState stateA;
   public final MutableState stateB;
   public final MutableState stateC;
   public final byte mode;

   public ResetOrCheckTask(
      MutableState stateA,
      MutableState stateB,
       MutableState stateC, byte mode) {
      this.mode = mode;
      this.stateA = stateA;
      this.stateB = stateB;
      this.stateC = stateC;
   }

   @Override
   public final Object produce() {
      if (mode != 0) {
         return (Boolean) this.stateA.getValue() ||
            (Boolean) this.stateB.getValue() ||
            (Boolean) this.stateC.getValue();
      }
      stateA.setValue(Boolean.FALSE);
      this.stateB.setValue(null);
      this.stateC.setValue(true);
      return UnitHolder.INSTANCE;
   }
}
