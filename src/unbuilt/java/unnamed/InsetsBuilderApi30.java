/*
 * Builds WindowInsetsCompat through a platform WindowInsets.Builder that starts empty or as a copy
 * of the given insets. Each setter converts its value with toInsets and passes it to the builder
 * at once. buildInsetsState then builds the platform insets and overlays the inherited typeInsets,
 * insetsRects and sideRects onto the result's impl.
 */
package unnamed;

import android.view.WindowInsets;
import androidx.core.view.WindowInsetsCompat;

public class InsetsBuilderApi30 extends InsetsConsumer {
    public final WindowInsets.Builder builder;

    public InsetsBuilderApi30() {
        builder = AndroidApiHelper.createWindowInsetsBuilder();
    }

    public InsetsBuilderApi30(WindowInsetsCompat insets) {
        super(insets);
        // toWindowInsets can return null, and then an empty builder is used instead.
        WindowInsets parentInsets = insets.toWindowInsets();
        if (parentInsets != null) {
            builder = AndroidApiHelper.createWindowInsetsBuilder(parentInsets);
        } else {
            builder = AndroidApiHelper.createWindowInsetsBuilder();
        }
    }

    @Override
    public WindowInsetsCompat buildInsetsState() {
        // updateInsets runs before build() so whatever it applies is part of the snapshot; builder
        // changes made after build() do not reach result.
        updateInsets();
        WindowInsetsCompat result =
                WindowInsetsCompat.toWindowInsetsCompat(builder.build(), null);
        WindowInsetsValue[] typeInsetsMap = this.typeInsets;

        InsetsHolder impl = result.impl;
        impl.setInsetsArray(typeInsetsMap);
        // The cutout is cleared on the result, whatever the source insets carried.
        impl.setDisplayCutout(null);
        impl.setBoundingRects(insetsRects);
        impl.setPaddingRects(sideRects);

        return result;
    }

    @Override
    public void setTappableInsets(WindowInsetsValue tappableInsets) {
        builder.setMandatorySystemGestureInsets(tappableInsets.toInsets());
    }

    @Override
    public void setStableInsets(WindowInsetsValue stableInsets) {
        builder.setStableInsets(stableInsets.toInsets());
    }

    @Override
    public void setSystemGestureInsets(WindowInsetsValue systemGestureInsets) {
        builder.setSystemGestureInsets(systemGestureInsets.toInsets());
    }

    @Override
    public void setSystemWindowInsets(WindowInsetsValue systemWindowInsets) {
        builder.setSystemWindowInsets(systemWindowInsets.toInsets());
    }

    @Override
    public void setMandatoryInsets(WindowInsetsValue mandatoryInsets) {
        builder.setTappableElementInsets(mandatoryInsets.toInsets());
    }
}
