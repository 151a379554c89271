/*
 * Funnels several names for the same indicator kinds into ProgressIndicatorBridge. Circular
 * aliases go through CircularProgress, indeterminate linear aliases through indeterminate, and
 * determinate ones through determinate, so each bridge call is written in one place.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * material3's progress indicators under the names and shrunk forms the composables call (the first
 * commit's copy of the library stays out). The circular forms take a default-argument mask; the
 * linear forms always drew the library's default colours, cap and gap, whatever was passed.
 */
public final class ProgressIndicators {
    /**
     * Static-only holder; the private constructor keeps it from being instantiated.
     */
    private ProgressIndicators() {
    }

    public static void CircularProgress(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, float gapSize, Composer composer, int changed, int mask) {
        // The bridge takes the default mask before the composer and changed flags, so the order is
        // swapped here.
        ProgressIndicatorBridge.circular(modifier, color, strokeWidth, trackColor, strokeCap, gapSize, mask, composer, changed);
    }

    public static void circular(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, float gapSize, Composer composer, int changed, int mask) {
        CircularProgress(modifier, color, strokeWidth, trackColor, strokeCap, gapSize, composer, changed, mask);
    }

    public static void circularProgress(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, float gapSize, Composer composer, int changed, int mask) {
        CircularProgress(modifier, color, strokeWidth, trackColor, strokeCap, gapSize, composer, changed, mask);
    }

    public static void a(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, float gapSize, Composer composer, int changed, int mask) {
        CircularProgress(modifier, color, strokeWidth, trackColor, strokeCap, gapSize, composer, changed, mask);
    }

    public static void indeterminate(Modifier modifier, long color, long trackColor, int strokeCap, float gapSize, Composer composer, int changed) {
        // Masking changed with 0xF keeps the force bit (bit 0) and the three bits of the first
        // parameter, the modifier, which is the only argument the bridge receives. For example,
        // changed 0x36 becomes 0x6.
        ProgressIndicatorBridge.linear(modifier, composer, changed & 0xF);
    }

    public static void indeterminateProgress(Modifier modifier, long color, long trackColor, int strokeCap, float gapSize, Composer composer, int changed) {
        indeterminate(modifier, color, trackColor, strokeCap, gapSize, composer, changed);
    }

    public static void linearIndicator(Modifier modifier, long color, long trackColor, int strokeCap, float gapSize, Composer composer, int changed) {
        indeterminate(modifier, color, trackColor, strokeCap, gapSize, composer, changed);
    }

    public static void PulsingDots(Modifier modifier, long color, long trackColor, int strokeCap, float gapSize, Composer composer, int changed) {
        indeterminate(modifier, color, trackColor, strokeCap, gapSize, composer, changed);
    }

    public static void determinate(Function0 progress, Modifier modifier, long color, long trackColor, int strokeCap, float gapSize, Function1 drawStop, Composer composer, int changed) {
        // The 0x7F mask keeps the force bit and the three-bit slots of progress and modifier, the
        // two arguments the bridge receives in the same positions. For example, changed 0x1A4
        // becomes 0x24.
        ProgressIndicatorBridge.linear(progress, modifier, composer, changed & 0x7F);
    }

    public static void linear(Function0 progress, Modifier modifier, long color, long trackColor, int strokeCap, float gapSize, Function1 drawStop, Composer composer, int changed) {
        determinate(progress, modifier, color, trackColor, strokeCap, gapSize, drawStop, composer, changed);
    }

    public static void linearProgress(Function0 progress, Modifier modifier, long color, long trackColor, int strokeCap, float gapSize, Function1 drawStop, Composer composer, int changed) {
        determinate(progress, modifier, color, trackColor, strokeCap, gapSize, drawStop, composer, changed);
    }

    public static void AnimatedButtonContent(Function0 progress, Modifier modifier, long color, long trackColor, int strokeCap, float gapSize, Function1 drawStop, Composer composer, int changed) {
        determinate(progress, modifier, color, trackColor, strokeCap, gapSize, drawStop, composer, changed);
    }
}
