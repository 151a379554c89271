/*
 * Computes fling constants once, when the class loads: the platform scroll friction, a rate equal
 * to ln(0.78) / ln(0.9), and an offset one below that rate.
 */
package unnamed;

import android.view.ViewConfiguration;

public abstract class FlingConstants {
    public static final float scrollFriction;
    public static final double decelerationRate;
    public static final double decelerationOffset;
    static {
        float viewConfigurationScrollFriction = ViewConfiguration.getScrollFriction();
        scrollFriction = viewConfigurationScrollFriction;
        double lnRatio = Math.log(0.78);
        double lnSlowdownRate = Math.log(0.9);
        // Both logs are negative, so the ratio is positive: about -0.2485 / -0.1054 ≈ 2.358, which
        // gives an offset of about 1.358.
        decelerationRate = lnRatio / lnSlowdownRate;
        decelerationOffset = decelerationRate - 1.0;
    }
}
