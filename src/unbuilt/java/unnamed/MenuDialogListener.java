/*
 * Shows a menu in an alert dialog and links the dialog's clicks, key presses and dismissal back to
 * that menu and its adapter. Clicking a row runs the matching item's action, the menu and back
 * keys close both on a full press, and dismissing the dialog tells the adapter the menu closed.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

public final class MenuDialogListener implements DialogInterface.OnKeyListener, DialogInterface.OnClickListener, DialogInterface.OnDismissListener, ItemCallback2 {
    public MenuBuilder menu;
    public MenuAdapter adapter;
    public AppAlertDialog dialog;

    @Override
    public final boolean accepts(MenuBuilder item) {
        // Always returns false, whatever item it is given.
        return false;
    }

    @Override
    public final void setState(MenuBuilder typeface2, boolean z) {
        // The dialog is dismissed when z is true or the call concerns this dialog's own menu;
        // other menus with z false leave it open.
        if (z || typeface2 == this.menu) {
            AppAlertDialog currentDialog = this.dialog;
            if (currentDialog != null) {
                currentDialog.dismiss();
            }
        }
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MenuBuilder menu = this.menu;
        MenuAdapter menuAdapter = this.adapter;
        MenuListAdapter listAdapter = menuAdapter.listAdapter;
        // The list adapter is made on first click and stored in the menu adapter, so later clicks
        // and the dialog share one instance.
        if (listAdapter == null) {
            listAdapter = new MenuListAdapter(menuAdapter);
            menuAdapter.listAdapter = listAdapter;
        }
        Object item = listAdapter.getItem(i);

        menu.performItemAction(item, null, 0);
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Passes this menu with true to the adapter's setState.
        this.adapter.setState(this.menu, true);
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        MenuBuilder menu = this.menu;
        // Handles only KEYCODE_MENU (82) and KEYCODE_BACK (4). A first ACTION_DOWN with no repeat
        // starts tracking on the decor view's dispatcher state, and the matching ACTION_UP that is
        // not canceled closes the menu and dismisses the dialog.
        if (i == 82 || i == 4) {
            KeyEvent.DispatcherState dispatcherState = null;
            if (keyEvent.getAction() == 0 && keyEvent.getRepeatCount() == 0) {
                AppAlertDialog currentDialog = this.dialog;
                Window window = currentDialog.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) dispatcherState = decorView.getKeyDispatcherState();
                }
                // Without a window, decor view or dispatcher state the key is not consumed here
                // and falls through to the shortcut lookup.
                if (dispatcherState != null) {
                    dispatcherState.startTracking(keyEvent, this);
                    return true;
                }
            } else if (keyEvent.getAction() == 1 && !keyEvent.isCanceled()) {
                AppAlertDialog currentDialog2 = this.dialog;
                Window window2 = currentDialog2.getWindow();
                if (window2 != null) {
                    View decorView2 = window2.getDecorView();
                    if (decorView2 != null) dispatcherState = decorView2.getKeyDispatcherState();
                }
                if (dispatcherState != null && dispatcherState.isTracking(keyEvent)) {
                    menu.close(true);
                    dialogInterface.dismiss();
                    return true;
                }
            }
        }
        // All other keys, and menu or back events that were not handled above, go to the menu's
        // shortcut lookup, whose result tells the dialog whether the key was consumed.
        return menu.performShortcut(i, keyEvent, 0);
    }
}
