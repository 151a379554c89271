package unnamed;

import android.app.Activity;
import android.graphics.Rect;

/**
 * Works out the bounds of an activity's window on the current display (ComposeKeys' window-bounds
 * kinds).
 */
public interface WindowBoundsCalculator {
    WindowBoundsCalculatorCompanion COMPANION = new WindowBoundsCalculatorCompanion();

    Rect computeCurrentWindowBounds(Activity activity);
}
