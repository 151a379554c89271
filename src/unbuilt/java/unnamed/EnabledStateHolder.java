/*
 * Keeps an enabled flag in Compose mutable state, starting at false, and isEnabled reads it.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class EnabledStateHolder implements StateReader {
   public final MutableState enabledState = MutableStates.createState(Boolean.FALSE);

   public final boolean isEnabled() {
      return (Boolean)this.enabledState.getValue();
   }
}
