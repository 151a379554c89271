/*
 * Wraps a platform WindowInsetsAnimation behind the InsetsAnimationBase interface: the overridden
 * alpha, duration, fraction and type-mask members read or write the wrapped object. Static helpers
 * convert a Bounds' upper or lower Insets into WindowInsetsValue and attach a dispatcher to a
 * view. The platform classes used here exist from Android API level 30.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsetsAnimation;

public final class InsetsAnimationCompat extends InsetsAnimationBase {
    public final WindowInsetsAnimation animation;

    public static WindowInsetsValue upperBound(WindowInsetsAnimation.Bounds bounds) {
        return WindowInsetsValue.fromInsets(bounds.getUpperBound());
    }

    public static WindowInsetsValue lowerBound(WindowInsetsAnimation.Bounds bounds) {
        return WindowInsetsValue.fromInsets(bounds.getLowerBound());
    }

    public static void setAnimationCallback(View view, InsetsDispatcher dispatcher) {
        // A null dispatcher passes null to the view, which removes any animation callback it had;
        // otherwise the dispatcher is wrapped in a new InsetsAnimationCallback.
        view.setWindowInsetsAnimationCallback(dispatcher != null ? new InsetsAnimationCallback(dispatcher) : null);
    }

    public InsetsAnimationCompat(WindowInsetsAnimation animation) {
        super(0, null, 0L);
        this.animation = animation;
    }

    @Override // unnamed.InsetsAnimationBase
    public final float getAlpha() {
        return this.animation.getAlpha();
    }

    @Override // unnamed.InsetsAnimationBase
    public final long getDurationMillis() {
        return this.animation.getDurationMillis();
    }

    @Override // unnamed.InsetsAnimationBase
    public final float getInterpolatedFraction() {
        return this.animation.getInterpolatedFraction();
    }

    @Override // unnamed.InsetsAnimationBase
    public final int getTypeMask() {
        return this.animation.getTypeMask();
    }

    @Override // unnamed.InsetsAnimationBase
    public final void setFraction(float f) {
        this.animation.setFraction(f);
    }
}
