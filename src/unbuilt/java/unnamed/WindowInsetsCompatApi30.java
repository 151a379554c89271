/*
 * Answers window-inset queries by translating the compat type mask to the platform type, asking
 * the wrapped platform WindowInsets, and wrapping each result as a WindowInsetsValue. The static
 * rootInsets is built once at class load from consumedInsets, with no view.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;
import androidx.core.view.WindowInsetsCompat;

public class WindowInsetsCompatApi30 extends WindowInsetsCompatImpl {
   public static final WindowInsetsCompat rootInsets;

   static {
      rootInsets = WindowInsetsCompat.toWindowInsetsCompat(TinkKeyFunctions2.consumedInsets(), (View)null);
   }

   public WindowInsetsCompatApi30(WindowInsetsCompat host, WindowInsets insets) {
      super(host, insets);
   }

   public WindowInsetsCompatApi30(WindowInsetsCompat host, WindowInsetsCompatApi30 other) {
      super(host, other);
   }

   /**
    * This override does nothing, since the queries below read only platformInsets.
    */
   @Override
   public final void setRootView(View view) {
   }

   @Override
   public WindowInsetsValue getInsets(int typeMask) {
      return WindowInsetsValue.fromInsets(this.platformInsets.getInsets(WindowInsetsTypes.toPlatformType(typeMask)));
   }

   @Override
   public WindowInsetsValue getInsetsIgnoringVisibility(int typeMask) {
      // Unlike getInsets, this reports insets even for types that are currently hidden.
      return WindowInsetsValue.fromInsets(this.platformInsets.getInsetsIgnoringVisibility(WindowInsetsTypes.toPlatformType(typeMask)));
   }

   @Override
   public boolean isVisible(int typeMask) {
      return this.platformInsets.isVisible(WindowInsetsTypes.toPlatformType(typeMask));
   }
}
