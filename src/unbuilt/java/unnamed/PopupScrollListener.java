/*
 * Scroll listener for a popup's list: once the user starts touch-scrolling, it runs the owner's
 * pending action at once instead of waiting for its delayed post.
 */
package unnamed;

import android.widget.AbsListView;
import android.widget.PopupWindow;

public final class PopupScrollListener implements AbsListView.OnScrollListener {
    public final PopupOwner owner;

    public PopupScrollListener(PopupOwner popupOwner) {
        this.owner = popupOwner;
    }

    /**
     * Position changes are ignored; only scroll state changes matter.
     */
    @Override
    public final void onScroll(AbsListView absListView, int i, int i2, int i3) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        PopupOwner popupOwner = this.owner;
        DeferredAction deferredAction = popupOwner.pendingAction;
        PopupWindow popupWindow = popupOwner.popup;
        // State 1 is SCROLL_STATE_TOUCH_SCROLL and input method mode 2 is INPUT_METHOD_NOT_NEEDED;
        // the action runs only while touch-scrolling a popup that may use the input method and has
        // content.
        if (scrollState == 1
                && popupWindow.getInputMethodMode() != 2
                && popupWindow.getContentView() != null) {
            // Removing the queued callback first keeps the action from running again later.
            popupOwner.handler.removeCallbacks(deferredAction);
            deferredAction.run();
        }
    }
}
