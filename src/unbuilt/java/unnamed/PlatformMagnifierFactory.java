/*
 * Singleton that builds an android.widget.Magnifier for a view and wraps it in a
 * PlatformMagnifier. When useDefaults is true, every other setting is ignored. Otherwise density
 * converts size, corner radius and elevation from dp to px, and each value is set only when given,
 * so the platform defaults stay in place for the rest.
 */
package unnamed;

import android.view.View;
import android.widget.Magnifier;

public final class PlatformMagnifierFactory implements MagnifierFactory {

    public static final PlatformMagnifierFactory INSTANCE = new PlatformMagnifierFactory();

    @Override
    public final boolean supportsMagnifier() {
        return true;
    }

    @Override
    public final MagnifierHandle create(View composeView, boolean useDefaults, long size, float cornerRadius, float elevation, boolean clippingEnabled, Density density, float initialZoom) {
        if (useDefaults) {
            return new PlatformMagnifier(new Magnifier(composeView));
        }
        long sizeInPx = density.packedDpToPx(size);
        float cornerRadiusInPx = density.dpToPx(cornerRadius);
        float elevationInPx = density.dpToPx(elevation);
        Magnifier.Builder builder = new Magnifier.Builder(composeView);
        // a packed (NaN, NaN) pair means no size was given
        if (sizeInPx != 9205357640488583168L) {
            // The upper 32 bits hold the width's float bits and the lower 32 the height's; for
            // example, a size packed from (100f, 50f) unpacks back to 100f and 50f before
            // toSizePx.
            float width = Float.intBitsToFloat((int) (sizeInPx >> 32));
            float height = Float.intBitsToFloat((int) (sizeInPx & 0xffffffffL));
            int widthPx = IconSourceD.toSizePx(width);
            int heightPx = IconSourceD.toSizePx(height);
            builder.setSize(widthPx, heightPx);
        }
        if (!Float.isNaN(cornerRadiusInPx)) {
            builder.setCornerRadius(cornerRadiusInPx);
        }
        if (!Float.isNaN(elevationInPx)) {
            builder.setElevation(elevationInPx);
        }
        // initialZoom is passed on without density conversion and is skipped when it is NaN.
        if (!Float.isNaN(initialZoom)) {
            builder.setInitialZoom(initialZoom);
        }
        // Clipping has no "unset" value, so it is always applied.
        builder.setClippingEnabled(clippingEnabled);
        Magnifier platformMagnifier = builder.build();
        return new PlatformMagnifier(platformMagnifier);
    }
}
