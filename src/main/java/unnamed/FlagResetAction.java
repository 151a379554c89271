/*
 * Calls the callback with the profile's id, then sets the Compose flag to false and returns unit;
 * both mode values run the same steps. Because the callback runs first, an exception from it
 * leaves the flag unchanged.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class FlagResetAction implements ValueProducer {
   public final byte mode;

   public final ResultCallback3 callback;

   public final ConnectionProfile holder;

   public final MutableState flag;

   public FlagResetAction(ResultCallback3 callback, ConnectionProfile holder, MutableState flag, byte mode) {
      this.mode = mode;
      this.callback = callback;
      this.holder = holder;
      this.flag = flag;
   }

   @Override
   public final Object produce() {
      UnitHolder unit = UnitHolder.INSTANCE;
      MutableState flag = this.flag;
      ConnectionProfile holder = this.holder;
      ResultCallback3 callback = this.callback;
      switch (this.mode) {
         case 0: {
            callback.invoke(holder.id);
            flag.setValue(Boolean.FALSE);
            return unit;
         }
         default: {
            callback.invoke(holder.id);
            flag.setValue(Boolean.FALSE);
            return unit;
         }
      }
   }
}
