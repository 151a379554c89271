/*
 * Eight-method contract around a MenuBuilder: init and setCallback for setup, refresh, onClose,
 * and boolean hooks for sub-items, flagging, expanding and collapsing items.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import android.content.Context;

public interface StateChangeListener2 {
    void onClose(MenuBuilder typeface2, boolean allClosing);

    boolean onSubItemSelected(SubMenuModel subMenuModel);

    boolean flagItems();

    boolean collapseItem(ActionView actionView);

    void setCallback(ItemCallback2 itemCallback2);

    boolean expandItem(ActionView actionView);

    void refresh();

    void init(Context context, MenuBuilder typeface2);
}
