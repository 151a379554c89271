package unnamed;

import androidx.compose.runtime.Composer;

public final class ConfirmationLambda implements DesktopToolHandler {
   public final String title;
   public final boolean enabled;
   public final ValueProducer onClick;
   public final DesktopToolHandler icon;
   public final short flags;
   public final byte mask;

   /**
    * flags is narrowed to short and mask to byte, so larger values wrap. For example, a mask of
    * 256 is stored as 0.
    */
   public ConfirmationLambda(String title, boolean enabled, ValueProducer onClick, DesktopToolHandler icon, int flags, int mask) {
      this.title = title;
      this.enabled = enabled;
      this.onClick = onClick;
      this.icon = icon;

      this.flags = (short)flags;
      this.mask = (byte)mask;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Bit 1 is always set on the stored flags before they are passed on to KeyInfoRow.
      int changedFlags = AnimationDefaults.updateChangedFlags(this.flags | 1);
      KeyScreensKt.KeyInfoRow(this.title, this.enabled, this.onClick, this.icon, (Composer)composer, changedFlags, this.mask);
      return UnitHolder.INSTANCE;
   }
}
