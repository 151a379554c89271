/*
 * Producer that sets a Compose state to false and then calls a dismiss producer; every caseIndex
 * takes the same path.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class ToggleStateCallback implements ValueProducer {
   public final ValueProducer onDismiss;
   public final MutableState visibleState;
   public final byte caseIndex;

   public ToggleStateCallback(ValueProducer onDismiss, MutableState visibleState, byte caseIndex) {
      this.caseIndex = caseIndex;

      this.onDismiss = onDismiss;
      this.visibleState = visibleState;
   }

   @Override
   public final Object produce() {
      // every variant hides the state and then runs the callback
      switch (this.caseIndex) {
         default:
            UnitHolder unit = UnitHolder.INSTANCE;
            // Hiding first means the dismiss producer already sees the state as false. Its return
            // value is discarded and unit is returned.
            this.visibleState.setValue(false);
            this.onDismiss.produce();
            return unit;
      }
   }
}
