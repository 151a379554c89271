/*
 * Makes both system bars transparent and sets their icon appearance from two dark-style flags.
 * Contrast enforcement is turned off for the status bar and on for the navigation bar.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public class EdgeToEdgeBase extends WindowFlagsApplier {
   @Override
   public void applySystemBarStyle(
      LayoutSlot statusLayout,
      LayoutSlot navigationLayout,
      Window window,
      View view,
      boolean statusBarStyleDark,
      boolean navigationBarStyleDark
   ) {
      SharedHelpers2.setLightStatusBars(window, false);
      window.setStatusBarColor(0);
      window.setNavigationBarColor(0);
      window.setStatusBarContrastEnforced(false);
      window.setNavigationBarContrastEnforced(true);
      TypedHolder holder = new TypedHolder(view);
      Object controller;
      // The controller is chosen by API level: 35 and up, 30 to 34, or below 30. Each choice must
      // be a BarAppearanceController for the cast below.
      if (Build.VERSION.SDK_INT >= 35) {
         controller = new WindowInsetsControllerApi302(window, holder);
      } else if (Build.VERSION.SDK_INT >= 30) {
         controller = new WindowInsetsControllerApi30(window, holder);
      } else {
         controller = new SystemBarsStrategy(window, holder);
      }

      BarAppearanceController barController = (BarAppearanceController)controller;
      // The light setting is the inverse of the dark-style flag, so statusBarStyleDark true passes
      // false.
      barController.writeBooleanField(!statusBarStyleDark);
      barController.writeBoolNoTag(!navigationBarStyleDark);
   }
}
