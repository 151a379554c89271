/*
 * List view for a dropdown menu that adds hover tracking and arrow key handling. Hover positions
 * are mapped to menu items, allowing for header rows, and a HoverListener hears when the hovered
 * item changes. The forward and back keys are fixed at construction from the layout direction.
 * Forward opens a selected item's submenu; back clears the selection and closes the menu. The
 * adapter must be a MenuAdapter, directly or wrapped in a HeaderViewListAdapter.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

public final class HoverMenuListView extends DropDownListBase {
    /**
     * Optional. While it is null, hover events go straight to the superclass and no item is
     * tracked.
     */
    public HoverListener hoverListener;
    public final byte backKey;
    /**
     * Item under the pointer at the last hover event, or null. It lets an exit for the old item be
     * sent before an enter for the new one.
     */
    public ActionView hoveredItem;
    public final byte forwardKey;

    public HoverMenuListView(Context context, boolean z) {
        super(context, z);
        // In right-to-left layouts the left and right keys swap roles.
        if (1 == context.getResources().getConfiguration().getLayoutDirection()) {
            this.forwardKey = (byte) 21;
            this.backKey = (byte) 22;
            return;
        }
        this.forwardKey = (byte) 22;
        this.backKey = (byte) 21;
    }

    @Override
    public final boolean onHoverEvent(MotionEvent motionEvent) {
        int headersCount;
        MenuAdapter menuAdapter;
        int position;
        int pointToPosition;
        if (this.hoverListener != null) {
            ListAdapter adapter = getAdapter();
            // Header rows shift list positions, so their count is subtracted below. With 2
            // headers, list position 5 maps to adapter item 3.
            if (adapter instanceof HeaderViewListAdapter) {
                HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) adapter;
                headersCount = headerViewListAdapter.getHeadersCount();
                menuAdapter = (MenuAdapter) headerViewListAdapter.getWrappedAdapter();
            } else {
                headersCount = 0;
                menuAdapter = (MenuAdapter) adapter;
            }
            ActionView actionView;
            // Action 10 is ACTION_HOVER_EXIT. Leaving the list, a pointer over no row (-1), a
            // header row, or a row past the adapter's items all count as no item.
            if (motionEvent.getAction() != 10
                    && (pointToPosition = pointToPosition((int) motionEvent.getX(), (int) motionEvent.getY())) != -1
                    && (position = pointToPosition - headersCount) >= 0 && position < menuAdapter.getCount()) {
                actionView = menuAdapter.getItem(position);
            } else {
                actionView = null;
            }
            ActionView actionView2 = this.hoveredItem;
            // The listener hears only of a change: first an exit for the old item, then an enter
            // for the new one.
            if (actionView2 != actionView) {
                MenuBuilder menu = menuAdapter.menu;
                if (actionView2 != null) {
                    this.hoverListener.onHoverExit(menu, actionView2);
                }
                this.hoveredItem = actionView;
                if (actionView != null) {
                    this.hoverListener.onHoverEnter(menu, actionView);
                }
            }
        }
        // The superclass still gets every hover event, whether or not an item was tracked.
        return super.onHoverEvent(motionEvent);
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        MenuAdapter menuAdapter;
        ListMenuItemView listMenuItemView = (ListMenuItemView) getSelectedView();
        // The forward key is consumed even when the item is disabled or has no submenu, so the
        // superclass never sees it.
        if (listMenuItemView != null && i == this.forwardKey) {
            if (listMenuItemView.isEnabled() && listMenuItemView.getItemData().hasSubMenu()) {
                performItemClick(listMenuItemView, getSelectedItemPosition(), getSelectedItemId());
            }
            return true;
        } else if (listMenuItemView != null && i == this.backKey) {
            // -1 clears the selection, and then the menu is closed through the adapter's menu.
            setSelection(-1);
            ListAdapter adapter = getAdapter();
            if (adapter instanceof HeaderViewListAdapter) {
                menuAdapter = (MenuAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter();
            } else {
                menuAdapter = (MenuAdapter) adapter;
            }
            menuAdapter.menu.close(false);
            return true;
        } else {
            // Other keys, or any key while nothing is selected, fall through to normal list
            // handling.
            return super.onKeyDown(i, keyEvent);
        }
    }

    public void setHoverListener(HoverListener hoverListener) {
        this.hoverListener = hoverListener;
    }
}
