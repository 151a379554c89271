package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;

public final class ComposeViewTask implements Runnable {
   public final byte action;
   public final AndroidComposeView view;

   public ComposeViewTask(AndroidComposeView view, byte action) {
      this.action = action;
      this.view = view;
   }

   @Override
   public final void run() {
      byte action = this.action;
      AndroidComposeView view = this.view;
      switch(action) {
      case 0:
         AndroidComposeView.n(view);
         return;
      case 1:
         AndroidComposeView.r(view);
         return;
      case 2:
         view.invalidateDescendants();
         return;
      default:
         view.invalidateDescendants();
      }
   }
}
