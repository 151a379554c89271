/*
 * Picks a window-insets animation implementation by API level, with 30 as the split. The
 * constructor builds either a platform-backed or a legacy implementation object. setInsetsListener
 * attaches a dispatcher to a view. From API 30 on it uses the platform callback. Below that it
 * stores a listener in a view tag and also sets it as the apply-insets listener, but only when two
 * other tags are unset.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public final class InsetsAnimationHolder {
    public InsetsAnimationImpl impl;

    public InsetsAnimationHolder(int insetsTypeMask, Interpolator interpolator, long durationMs) {
        if (Build.VERSION.SDK_INT >= 30) {
            this.impl = new InsetsAnimationCompat(PlatformCompat.newWindowInsetsAnimation(insetsTypeMask, interpolator, durationMs));
        } else {
            this.impl = new LegacyInsetsAnimation(insetsTypeMask, interpolator, durationMs);
        }
    }

    public static void setInsetsListener(View view, InsetsDispatcher dispatcher) {
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsAnimationCompat.setAnimationCallback(view, dispatcher);
            return;
        }
        // Reading the static field makes sure the legacy implementation is initialized.
        PathInterpolator pathInterpolator = LegacyInsetsAnimation.DEFAULT_INTERPOLATOR;
        // A null dispatcher stores null, which clears the tag and, when the condition below holds,
        // also removes the apply-insets listener.
        InsetsAnimationListener insetsAnimationListener = dispatcher != null ? new InsetsAnimationListener(view, dispatcher) : null;
        view.setTag(2131362314, insetsAnimationListener);
        // If either of the other two tags holds a value, the view's current apply-insets listener
        // is left alone.
        if (view.getTag(2131362304) == null && view.getTag(2131362305) == null) {
            view.setOnApplyWindowInsetsListener(insetsAnimationListener);
        }
    }
}
