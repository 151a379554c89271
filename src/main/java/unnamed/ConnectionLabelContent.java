package unnamed;

import androidx.compose.runtime.Composer;

/**
 * A text label per variant. Partial: variant 27 (the settings drop-down row's field label,
 * SettingsRowContent kind 0: the plain text); the first commit's whole class waits in src/unbuilt
 * and its other variants join this one when it comes in.
 */
public final class ConnectionLabelContent implements Function2 {
   public final byte variant;
   public final String title;

   public ConnectionLabelContent(String title, byte variant) {
      this.variant = variant;
      this.title = title;
   }

   // The int argument is not used.
   public ConnectionLabelContent(String title, int ignored, byte variant) {
      this.variant = variant;
      this.title = title;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composerImpl = (Composer)composerArg;
      int changed = (Integer)changedArg;
      if (!composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
         composerImpl.skipToGroupEnd();
         return UnitHolder.INSTANCE;
      }
      switch (this.variant) {
         case 27:
            TextComposable.text(
               this.title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142
            );
            return UnitHolder.INSTANCE;
         default:
            throw new IllegalStateException("ConnectionLabelContent variant " + this.variant + " is not in the build");
      }
   }
}
