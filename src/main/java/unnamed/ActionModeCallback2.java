/*
 * Receives action-mode callbacks from a menu builder: item clicks, answered with a boolean, and
 * the mode's end.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import android.view.MenuItem;

public interface ActionModeCallback2 {
    void onDestroyActionMode(MenuBuilder actionMode);

    boolean onActionItemClicked(MenuBuilder actionMode, MenuItem menuItem);
}
