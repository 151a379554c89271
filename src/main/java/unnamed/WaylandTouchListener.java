package unnamed;

import android.view.MotionEvent;
import android.view.View;

import sh.haven.core.wayland.WaylandBridge;

public final class WaylandTouchListener implements View.OnTouchListener {
   public final WaylandView focusTarget;

   public WaylandTouchListener(WaylandView focusTarget) {
      this.focusTarget = focusTarget;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      // Only single-pointer events are forwarded. Multi-touch events are still consumed but send
      // nothing.
      if (event.getPointerCount() == 1) {
         // On ACTION_DOWN the target view takes focus if it lacks it.
         if (event.getActionMasked() == 0) {
            View target = this.focusTarget;
            if (!target.hasFocus()) {
               target.requestFocus();
            }
         }

         // Coordinates are sent normalized to the view size
         float x = event.getX() / view.getWidth();
         // For example, y = 960 in a 1920 px tall view sends 0.5.
         float y = event.getY() / view.getHeight();
         int action = event.getActionMasked();
         if (action != 0) {
            if (action != 1) {
               if (action == 2) {
                  WaylandBridge.INSTANCE.nativeSendTouch(2, x, y);
                  return true;
               }
               // Other masked actions, such as pointer down or up, are consumed without being
               // sent.
               if (action != 3) {
                  return true;
               }
            }
            // Up and cancel both end the touch
            WaylandBridge.INSTANCE.nativeSendTouch(1, x, y);
            return true;
         }
         // Codes sent are 0 for down, 1 for up or cancel and 2 for move.
         WaylandBridge.INSTANCE.nativeSendTouch(0, x, y);
      }

      return true;
   }
}
