/*
 * Builds the insets for one frame of a running window insets animation and dispatches them to
 * targetView. The frame's raw fraction is set on the animation, and its interpolated fraction f is
 * read back. A builder suited to the platform version is then seeded from fromInsets. For each of
 * ten type bits outside typeMask, the fromInsets values are copied unchanged. For each bit inside
 * typeMask, the amounts passed to subtractInsets are fromInsets minus toInsets, scaled by 1 − f.
 * The built insets go to the view together with this animation as the only running one.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.PathInterpolator;

import java.util.Collections;
import java.util.List;

public final class InsetsAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final InsetsAnimationHolder insetsAnimation;
    public final InsetsSnapshot fromInsets;
    public final InsetsSnapshot toInsets;
    public final int typeMask;
    public final View targetView;

    public InsetsAnimationUpdateListener(InsetsAnimationHolder insetsAnimation, InsetsSnapshot fromInsets, InsetsSnapshot toInsets, int typeMask, View targetView) {
        this.insetsAnimation = insetsAnimation;
        this.fromInsets = fromInsets;
        this.toInsets = toInsets;
        this.typeMask = typeMask;
        this.targetView = targetView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float animatedFraction = animation.getAnimatedFraction();
        InsetsAnimationHolder holder = this.insetsAnimation;
        InsetsAnimationImpl impl = holder.impl;
        // The fraction is set before the interpolated fraction is read, so the interpolation
        // reflects this frame and not the previous one.
        impl.setFraction(animatedFraction);
        float interpolatedFraction = impl.getInterpolatedFraction();
        PathInterpolator interpolator = InsetsUtils.INTERPOLATOR;
        int sdkVersion = Build.VERSION.SDK_INT;
        InsetsSnapshot windowInsets = this.fromInsets;
        InsetsConsumer builder;
        // Versions are checked from newest to oldest, so each device gets the first builder whose
        // minimum version it meets. Below 29 it falls to the base builder.
        if (sdkVersion >= 36) {
            builder = new InsetsBuilderApi36(windowInsets);
        } else if (sdkVersion >= 35) {
            builder = new InsetsBuilderApi35(windowInsets);
        } else if (sdkVersion >= 34) {
            builder = new InsetsDecorator(windowInsets);
        } else if (sdkVersion >= 31) {
            builder = new InsetsBuilderApi31(windowInsets);
        } else if (sdkVersion >= 30) {
            builder = new InsetsLayout(windowInsets);
        } else if (sdkVersion >= 29) {
            builder = new InsetsBuilderApi30(windowInsets);
        } else {
            builder = new InsetsBuilderApi(windowInsets);
        }
        int i = 1;
        // i doubles from 1 to 512, covering the ten single-bit types 1, 2, 4 up to 512.
        while (i <= 512) {
            int type = this.typeMask & i;
            InsetsHolder holder2 = windowInsets.impl;
            if (type == 0) {
                builder.setInsets(i, holder2.getInsetsForType(i));
            } else {
                var insetsFrom = holder2.getInsetsForType(i);
                var insetsTo = this.toInsets.impl.getInsetsForType(i);
                float factor = 1.0F - interpolatedFraction;
                // Each side's amount is (from − to)·(1 − f) plus 0.5, truncated. For example, a
                // top of 100 going to 0 at f 0.25 gives 75. At f 1 every amount is 0. For negative
                // differences truncation goes toward zero: −75.2 becomes −74.
                builder.setInsets(i, InsetsSnapshot.subtractInsets(insetsFrom,
                        (int) ((insetsFrom.left - insetsTo.left) * factor + 0.5),
                        (int) ((insetsFrom.top - insetsTo.top) * factor + 0.5),
                        (int) ((insetsFrom.right - insetsTo.right) * factor + 0.5),
                        (int) ((insetsFrom.bottom - insetsTo.bottom) * factor + 0.5)
                ));
            }
            i <<= 1;
        }

        InsetsSnapshot interpolatedInsets = builder.buildInsetsState();
        List animations = Collections.singletonList(holder);
        // The singleton list marks this holder as the only animation running in this dispatch.
        InsetsUtils.dispatchInsets(this.targetView, interpolatedInsets, animations);
    }
}
