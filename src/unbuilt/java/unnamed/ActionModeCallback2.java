package unnamed;

import android.view.MenuItem;

/**
 * Two callbacks for an action mode; both take the mode object first.
 */
public interface ActionModeCallback2 {
    void onDestroyActionMode(Typeface2 actionMode);

    boolean onActionItemClicked(Typeface2 actionMode, MenuItem menuItem);
}
