/*
 * A popup-menu dismiss listener that does nothing when the menu closes.
 */
package unnamed;

import android.widget.PopupMenu;

public final class EmptyDismissListener implements PopupMenu.OnDismissListener {
    @Override
    public final void onDismiss(PopupMenu popupMenu) {
    }
}
