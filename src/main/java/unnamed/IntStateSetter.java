/*
 * Producer that writes a fixed int into one Compose state and a boolean into a second state, with
 * caseIndex choosing the boolean.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class IntStateSetter implements ValueProducer {
   public final int value;
   public final MutableState intState;
   public final MutableState flagState;
   public final byte caseIndex;

   public IntStateSetter(int value, MutableState intState, MutableState flagState, byte caseIndex) {
      this.caseIndex = caseIndex;

      this.value = value;
      this.intState = intState;
      this.flagState = flagState;
   }

   @Override
   public final Object produce() {
      UnitHolder unit = UnitHolder.INSTANCE;
      // Cases 0 and 1 both clear the flag; any other index, including negative bytes, sets it. For
      // example, index 2 stores the value and then true. The int is always written before the
      // flag.
      switch (this.caseIndex) {
         case 0:
            this.intState.setValue(this.value);
            this.flagState.setValue(false);
            return unit;
         case 1:
            this.intState.setValue(this.value);
            this.flagState.setValue(false);
            return unit;
         default:
            this.intState.setValue(this.value);
            this.flagState.setValue(true);
            return unit;
      }
   }
}
