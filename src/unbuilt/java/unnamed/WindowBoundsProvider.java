/*
 * Computes the current window's bounds from the platform WindowManager and packages them with a
 * density into a WindowSnapshot. computeBounds returns the raw Rect. createFromActivity gets its
 * bounds through whichever BoundsCalculator BoundsCalculators.current() returns and its density
 * from the DimensionMeasurer. createFromContext reads both values directly from the Context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.WindowMetrics;

public final class WindowBoundsProvider implements BoundsCalculator, SecureLauncher {
    public static final WindowBoundsProvider instance = new WindowBoundsProvider();
    public static final WindowBoundsProvider instanceCopy = new WindowBoundsProvider();

    @Override
    public final Rect computeBounds(Activity activity) {
        android.view.WindowManager windowManager = activity.getSystemService(android.view.WindowManager.class);
        WindowMetrics windowMetrics = windowManager.getCurrentWindowMetrics();
        Rect rect = windowMetrics.getBounds();
        // getClass() on the Rect throws NullPointerException if the bounds are null, so null is
        // never returned.
        rect.getClass();
        return rect;
    }

    @Override
    public final WindowSnapshot createFromActivity(Activity activity, DimensionMeasurer density) {
        BoundsCalculator.Companion.getClass();
        // Bounds come from the current calculator, which is not necessarily this object.
        BoundsCalculator provider = BoundsCalculators.current();
        Rect rect = provider.computeBounds(activity);
        WindowBounds boundsprovider = new WindowBounds(rect);
        float f = density.measureDimension(activity);
        return new WindowSnapshot(boundsprovider, f);
    }

    @Override
    public final WindowSnapshot createFromContext(Context context, DimensionMeasurer density) {
        android.view.WindowManager windowManager = context.getSystemService(android.view.WindowManager.class);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Density comes from the display metrics of the context's resources.
        float f = displayMetrics.density;
        WindowMetrics windowMetrics = windowManager.getCurrentWindowMetrics();
        Rect rect = windowMetrics.getBounds();
        rect.getClass();
        return new WindowSnapshot(rect, f);
    }
}
