/*
 * Forwards each PopupWindow dismissal to the owning AnchoredPopup by calling its dismiss method.
 */
package unnamed;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final AnchoredPopup owner;

    public PopupDismissListener(AnchoredPopup owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss() {
        this.owner.dismiss();
    }
}
