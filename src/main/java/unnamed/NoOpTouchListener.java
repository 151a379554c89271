package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** A touch listener that takes no touch, so the view handles every one itself. */
public final class NoOpTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
