/*
 * Gives its holder an Android Window through getWindow_2.
 */
package unnamed;

import android.view.Window;

public interface WindowProvider {
   Window getWindow_2();
}
