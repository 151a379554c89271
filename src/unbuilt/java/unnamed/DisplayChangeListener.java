/*
 * Display listener that answers every add, change or removal of a display the same way, by calling
 * DisplayMonitor.refresh with the stored manager and callback. The display id is ignored, so each
 * refresh works from the manager's current state rather than from the single event.
 */
package unnamed;

import android.hardware.display.DisplayManager;

public final class DisplayChangeListener implements DisplayManager.DisplayListener {
    public final DisplayManager displayManager;
    public final DisplayUpdateCallback callback;

    public DisplayChangeListener(DisplayManager displayManager, DisplayUpdateCallback callback) {
        this.displayManager = displayManager;
        this.callback = callback;
    }

    @Override
    public final void onDisplayAdded(int displayId) {
        DisplayMonitor.refresh(this.displayManager, this.callback);
    }

    @Override
    public final void onDisplayChanged(int displayId) {
        DisplayMonitor.refresh(this.displayManager, this.callback);
    }

    @Override
    public final void onDisplayRemoved(int displayId) {
        DisplayMonitor.refresh(this.displayManager, this.callback);
    }
}
