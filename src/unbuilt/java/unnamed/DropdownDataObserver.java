/*
 * Keeps a PopupOwner in step with adapter data: a change re-shows the popup only when it is
 * already showing, and invalidation dismisses it.
 */
package unnamed;

import android.database.DataSetObserver;

public final class DropdownDataObserver extends DataSetObserver {
    public final PopupOwner popup;

    public DropdownDataObserver(PopupOwner owner) {
        this.popup = owner;
    }

    @Override
    public final void onChanged() {
        PopupOwner popupOwner = this.popup;
        if (popupOwner.popupWindow.isShowing()) {
            popupOwner.show();
        }
    }

    @Override
    public final void onInvalidated() {
        this.popup.dismiss();
    }
}
