package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * material3's CircularProgressIndicator: the modifier, colour, stroke
 * width, track colour, stroke cap and gap, with the callers' default-argument mask, handed on to
 * ProgressIndicatorBridge.circular.
 */
public final class CircularProgressCalls {
    private CircularProgressCalls() {
    }

    public static void circularProgressIndicator(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, float gapSize,
            Composer composer, int changed, int defaults) {
        ProgressIndicatorBridge.circular(modifier, color, strokeWidth, trackColor, strokeCap, gapSize, defaults, composer, 0);
    }
}
