/*
 * Runnable that acts on one Toolbar by kind: kind 0 collapses the action view of the menu's
 * current item, and other kinds call toolbar.m().
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarAction implements Runnable {
    public final byte kind;
    public final Toolbar toolbar;

    public ToolbarAction(Toolbar toolbar, byte kind) {
        this.kind = kind;
        this.toolbar = toolbar;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        Toolbar toolbar = this.toolbar;
        switch (kind) {
            case 0:
                // Nothing happens when toolbar.O or its currentItem is null.
                ToolbarMenu menu = toolbar.O;
                ActionView item;
                if (menu == null) {
                    item = null;
                } else {
                    item = menu.currentItem;
                }

                if (item != null) {
                    item.collapseActionView();
                }
                break;
            default:
                toolbar.m();
        }

    }
}
