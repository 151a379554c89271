/*
 * Calls a two-argument callback with a fixed pair of booleans chosen by mode and returns the unit
 * singleton. Modes 0 and 1 pass (false, false), mode 2 passes (true, true) and any other mode
 * passes (true, false).
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ToggleAction2 implements ValueProducer {
   public final byte mode;
   public final Function2 callback;

   public ToggleAction2(Function2 callback, byte mode) {
      this.mode = mode;
      this.callback = callback;
   }

   @Override
   public final Object produce() {
      UnitHolder unit = UnitHolder.INSTANCE;
      // The callback's own return value is discarded.
      Function2 handler = this.callback;
      switch (this.mode) {
         case 0: {
            Boolean flag = Boolean.FALSE;
            handler.invoke(flag, flag);
            return unit;
         }
         case 1: {
            Boolean flag = Boolean.FALSE;
            handler.invoke(flag, flag);
            return unit;
         }
         case 2: {
            Boolean flag = Boolean.TRUE;
            handler.invoke(flag, flag);
            return unit;
         }
         default:
            handler.invoke(Boolean.TRUE, Boolean.FALSE);
            return unit;
      }
   }
}
