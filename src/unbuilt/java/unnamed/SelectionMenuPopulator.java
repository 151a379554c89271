/*
 * Rebuilds a menu from the list that modelProvider produces. Text entries become always-shown
 * items wired to a MenuActionListener. Platform entries are added through RemoteActionMenuHelper
 * on API 28 and newer. Section entries start a new group. Items get consecutive order values
 * starting at 1. When the provider yields null, the menu is left untouched and false is returned.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import java.util.List;

/**
 * Fills a floating text-selection menu from the entries of a MenuModel.
 */
public final class SelectionMenuPopulator {
   public final SelectionMenuOwner host;
   public final DataBuilderSupplier modelProvider;
   public final DataBuilderSupplier fallbackProvider;
   public final View anchorView;

   public SelectionMenuPopulator(SelectionMenuOwner host, DataBuilderSupplier modelProvider, DataBuilderSupplier fallbackProvider, View anchorView) {
      this.host = host;
      this.modelProvider = modelProvider;
      this.fallbackProvider = fallbackProvider;
      this.anchorView = anchorView;
   }

   public final boolean populateMenu(Menu menu) {
      MenuModel data = (MenuModel)this.modelProvider.produce();
      if (data != null) {
         // Clearing first means each call replaces the existing items instead of appending to
         // them.
         menu.clear();
         List items = data.items;
         int size = items.size();
         int order = 1;
         // groupId only increases on a SectionEntry, so the items between two sections share one
         // group.
         int groupId = 1;

         for(int index = 0; index < size; ++index) {
            WrappedValue entry = (WrappedValue) items.get(index);
            if(entry instanceof TextActionEntry) {
               // known actions get the platform id, others use their order as id
               int newOrder = order + 1;
               Object action = entry.value;
               int itemId;
               // Each comparison is null-safe: a null value matches a constant only if that
               // constant is also null.
               if (action == null ? MaterialUiKt.cutAction == null : action.equals(MaterialUiKt.cutAction)) {
                  itemId = android.R.id.cut;
               } else if (action == null ? MaterialUiKt.copyAction == null : action.equals(MaterialUiKt.copyAction)) {
                  itemId = android.R.id.copy;
               } else if (action == null ? MaterialUiKt.pasteAction == null : action.equals(MaterialUiKt.pasteAction)) {
                  itemId = android.R.id.paste;
               } else if (action == null ? MaterialUiKt.selectAllAction == null : action.equals(MaterialUiKt.selectAllAction)) {
                  itemId = android.R.id.selectAll;
               } else if (action == null ? MaterialUiKt.autofillAction == null : action.equals(MaterialUiKt.autofillAction)) {
                  itemId = android.R.id.autofill;
               } else {
                  // An unrecognised action takes its order as its id. For example, at order 3 it
                  // gets item id 3.
                  itemId = order;
               }

               TextActionEntry textEntry = (TextActionEntry) entry;
               MenuItem menuItem = menu.add(groupId, itemId, order, textEntry.title);
               // 2 is MenuItem.SHOW_AS_ACTION_ALWAYS.
               menuItem.setShowAsAction(2);
               menuItem.setOnMenuItemClickListener((MenuItem.OnMenuItemClickListener)(new MenuActionListener(textEntry, this, (byte) 0)));
               order = newOrder;
            } else if (entry instanceof PlatformActionEntry) {
               // Below API 28 the entry is skipped and order does not advance, so the remaining
               // items keep contiguous order values.
               if (Build.VERSION.SDK_INT >= 28) {
                  Context context = this.anchorView.getContext();
                  PlatformActionEntry platformEntry = (PlatformActionEntry) entry;
                  RemoteActionMenuHelper.addItem(menu, order, context, platformEntry.actionId, platformEntry.label, platformEntry.payload);
                  order++;
               }
            } else if (entry instanceof SectionEntry) {
               // A section adds no item of its own. It only changes the group of the entries after
               // it.
               ++groupId;
            }
         }

         // Returns true whenever a model was produced, even if its list was empty.
         return true;
      } else {
         return false;
      }
   }
}
