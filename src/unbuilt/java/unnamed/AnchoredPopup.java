/*
 * Lazily builds and shows a menu popup anchored to a view. getPopup creates the popup on first
 * use, choosing CascadingPopup when the display's smaller real dimension is at least a dimension
 * resource, and StandardPopup otherwise. It then copies the stored menu, anchor view, callback,
 * touch-modal flag and gravity into the new popup. showAt reuses that popup and can place it at an
 * offset. dismiss drops the cached popup, so the next show builds a fresh one from the fields'
 * current values.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class AnchoredPopup {
    public ItemCallback2 adapter;
    public final Context context;
    public PopupWindow.OnDismissListener dismissListener;
    public final boolean clipping;
    public final int layoutMode;
    public final MenuBuilder anchor;
    public View anchorView;
    /**
     * Set in the constructor; like adapter and touchModal, it is read only when getPopup builds a
     * new popup, so later changes need a dismiss to take effect.
     */
    public int gravity;
    public final PopupDismissListener positionListener;
    public MenuPopup popup;
    public boolean touchModal;

    public final MenuPopup getPopup() {
        int dimensionPixelSize;
        int min;
        MenuPopup menuPopup;
        MenuPopup created;
        if (this.popup == null) {
            WindowManager windowManager = (WindowManager) this.context.getSystemService("window");
            Display defaultDisplay = windowManager.getDefaultDisplay();
            Point point = new Point();
            defaultDisplay.getRealSize(point);
            // Taking the smaller of the real width and height makes the choice the same in
            // portrait and landscape.
            min = Math.min(point.x, point.y);
            dimensionPixelSize = this.context.getResources().getDimensionPixelSize(2131165206);
            if (min >= dimensionPixelSize) {
                created = new CascadingPopup(this.context, this.anchorView, this.layoutMode, this.clipping);
            } else {
                created = new StandardPopup(this.context, this.anchor, this.anchorView, this.layoutMode, this.clipping);
            }
            menuPopup = created;
            menuPopup.setMenu(this.anchor);
            menuPopup.setOnDismissListener(this.positionListener);
            menuPopup.setAnchorView(this.anchorView);
            menuPopup.setCallback(this.adapter);
            menuPopup.setTouchModal(this.touchModal);
            menuPopup.setGravity(this.gravity);
            this.popup = menuPopup;
        }
        return this.popup;
    }

    public final boolean isShowing() {
        PopupController popupController = this.popup;
        // Returns false before the first getPopup call or after dismiss, since popup is then null.
        return popupController != null && popupController.isShowing();
    }

    public void dismiss() {
        // Clearing popup first makes a later getPopup rebuild it; the external dismissListener, if
        // set, runs afterwards.
        this.popup = null;
        PopupWindow.OnDismissListener onDismissListener = this.dismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    public final void showAt(int i, int i2, boolean z, boolean z2) {
        MenuPopup popup = getPopup();
        popup.setShowTitle(z2);
        // When z is false, no offsets or epicenter are set, so the popup keeps any values it
        // already had.
        if (z) {
            // When the horizontal gravity resolves to right for the anchor's layout direction, the
            // x offset is shifted left by the anchor width. For example, width 200 and i 500 give
            // an offset of 300.
            if ((Gravity.getAbsoluteGravity(this.gravity, this.anchorView.getLayoutDirection()) & 7) == 5) {
                i -= this.anchorView.getWidth();
            }
            popup.setHorizontalOffset(i);
            popup.setVerticalOffset(i2);
            // The epicenter is a 48 dp square centered on the offset point. At density 2.0 the
            // half-size is 48 px, so the point (300, 100) yields Rect(252, 52, 348, 148).
            int i3 = (int) ((this.context.getResources().getDisplayMetrics().density * 48.0f) / 2.0f);
            popup.epicenterBounds = new Rect(i - i3, i2 - i3, i + i3, i2 + i3);
        }
        popup.show();
    }

    public AnchoredPopup(Context context, MenuBuilder typeface2, View view, boolean z, int i, int i2) {
        this.gravity = 8388611;
        this.positionListener = new PopupDismissListener(this);
        this.context = context;
        this.anchor = typeface2;
        this.anchorView = view;
        this.clipping = z;
        this.layoutMode = i;
    }
}
