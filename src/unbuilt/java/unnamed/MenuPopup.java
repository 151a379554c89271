/*
 * Abstract base for menu popups that handles clicks on menu list items and measures item widths,
 * leaving positioning and dismissal setters to subclasses. A click is routed to the menu behind
 * the list's adapter, unwrapping a header wrapper first, and the flag passed to that menu depends
 * on whether the popup is a SubMenuPopup.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class MenuPopup implements PopupController, PopupCloseListener, AdapterView.OnItemClickListener {
    public Rect bounds;

    /**
     * Both membership checks are final and answer false for every popup built on this class.
     */
    @Override
    public final boolean canRemove(ActionView actionView) {
        return false;
    }

    @Override
    public final boolean contains(ActionView actionView) {
        return false;
    }

    @Override
    public final void init(Context context, MenuBuilder typeface2) {
    }

    public void onStateChanged(MenuBuilder typeface2) {
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        Adapter adapter = (ListAdapter) adapterView.getAdapter();
        // The adapter must be a MenuAdapter or a HeaderViewListAdapter wrapping one; anything else
        // fails the cast with ClassCastException.
        MenuAdapter menuAdapter = adapter instanceof HeaderViewListAdapter ? (MenuAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter() : (MenuAdapter) adapter;
        MenuItem item = (MenuItem) adapter.getItem(position);
        boolean cascading = this instanceof SubMenuPopup;
        menuAdapter.menu.performItemAction(item, this, cascading ? 4 : 0);
    }

    // Returns the widest measured item width, capped at maxWidth
    public static int measureMaxItemWidth(ListAdapter listAdapter, Context context, int maxWidth) {
        int width;
        int widest = 0;
        View view = null;
        FrameLayout frameLayout = null;
        int itemType = 0;
        // Both specs have size 0 and mode UNSPECIFIED, so each item reports its natural width
        // without a constraint.
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int measureSpec2 = View.MeasureSpec.makeMeasureSpec(0, 0);
        int count = listAdapter.getCount();
        for (int position = 0; position < count; position++) {
            int itemViewType = listAdapter.getItemViewType(position);
            // A view is reused as convertView only while the view type stays the same; a type
            // change drops it so the adapter builds a fresh view of the new type.
            if (itemViewType != itemType) {
                view = null;
                itemType = itemViewType;
            }
            if (frameLayout == null) {
                frameLayout = new FrameLayout(context);
            }
            view = listAdapter.getView(position, view, frameLayout);
            view.measure(measureSpec, measureSpec2);
            width = view.getMeasuredWidth();
            // Stops at the first item that reaches the cap: widths 80, 120, 100 with maxWidth 200
            // give 120, but with maxWidth 110 the second item returns 110 at once; an empty
            // adapter returns 0.
            if (width >= maxWidth) {
                return maxWidth;
            }
            if (width > widest) {
                widest = width;
            }
        }
        return widest;
    }

    public abstract void setAnchorView(View view);

    public abstract void setModal(boolean modal);

    public abstract void setDropDownGravity(int gravity);

    public abstract void setHorizontalOffset(int offset);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener);

    public abstract void setOverlapAnchor(boolean overlapAnchor);

    public abstract void setVerticalOffset(int offset);
}
