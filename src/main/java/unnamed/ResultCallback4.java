/*
 * Callback that passes a MenuBuilder to onResult.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

public interface ResultCallback4 {
   void onResult(MenuBuilder typeface);
}
