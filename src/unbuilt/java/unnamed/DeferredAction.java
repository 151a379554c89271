package unnamed;

import android.view.View;

public final class DeferredAction implements Runnable {
   public final byte opcode;
   public final PopupOwner owner;

   public DeferredAction(PopupOwner owner, byte opcode) {
      this.opcode = opcode;
      this.owner = owner;
   }

   @Override
   public final void run() {
      PopupOwner owner = this.owner;
      switch (this.opcode) {
         // Hides the list selection and forces a relayout; does nothing while no list view exists.
         case 0: {
            PopupListView listView = owner.listView;
            if (listView != null) {
               listView.setListSelectionHidden(true);
               listView.requestLayout();
            }

            return;
         }
         default: {
            View listView = owner.listView;
            // Shows the popup again only when the list is attached and holds more items than
            // visible children, and no more than maxVisibleItems children are laid out.
            if (listView != null && listView.isAttachedToWindow()
                  && owner.listView.getCount() > owner.listView.getChildCount()
                  && owner.listView.getChildCount() <= owner.maxVisibleItems) {
               owner.popup.setInputMethodMode(2);
               owner.show();
            }

            return;
         }
      }
   }
}
