/*
 * Restartable Compose callback that calls KeyScreensKt.KeyInfoRow again with the title, enabled
 * flag, click producer and icon it captured. It ignores the incoming changed argument and returns
 * the shared unit value.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ConfirmationLambda implements Function2 {
   public final String title;
   public final boolean enabled;
   public final ValueProducer onClick;
   public final Function2 icon;
   public final short flags;
   public final byte mask;

   public ConfirmationLambda(String title, boolean enabled, ValueProducer onClick, Function2 icon, int flags, int mask) {
      this.title = title;
      this.enabled = enabled;
      this.onClick = onClick;
      this.icon = icon;

      // The narrowing casts keep only the low 16 and 8 bits, so flags 0x10001 is stored as 1.
      // Callers must pass values that fit a short and a byte.
      this.flags = (short)flags;
      this.mask = (byte)mask;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      int changedFlags = AnimationDefaults.updateChangedFlags(this.flags | 1);
      KeyScreensKt.KeyInfoRow(this.title, this.enabled, this.onClick, this.icon, (Composer)composer, changedFlags, this.mask);
      return UnitHolder.INSTANCE;
   }
}
