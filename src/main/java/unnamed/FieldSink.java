/*
 * Callback for text input that passes each string, tagged with a fixed key, to a two-argument
 * handler and updates a Compose state.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class FieldSink implements UnaryFn {
   // selects which body invoke runs
   public final byte mode;
   public final BinaryFn onValue;
   public final String key;
   public final MutableState state;

   public FieldSink(BinaryFn onValue, String key, MutableState state, byte mode) {
      this.mode = mode;
      this.onValue = onValue;
      this.key = key;
      this.state = state;
   }

   @Override
   public final Object invoke(Object value) {
      byte mode = this.mode;
      UnitResult unit = UnitResult.INSTANCE;
      String text = (String)value;
      switch (mode) {
         // Mode 0: the handler runs first, then the state is reset to null.
         case 0: {
            this.onValue.invoke(this.key, text);
            this.state.setValue(null);
            return unit;
         }
         // Any other mode: the state holds the text before the handler runs.
         default: {
            this.state.setValue(text);
            this.onValue.invoke(this.key, text);
            return unit;
         }
      }
   }
}
