/*
 * Wraps platform WindowInsets and lazily caches their stable insets as a WindowInsetsValue. The
 * copy constructor carries over the cached value, and setStableInsets overrides it. The consume
 * and isConsumed calls go straight to the platform object, and consumed results are wrapped again.
 */
package unnamed;

import android.view.WindowInsets;

public class StableInsetsWindowInsets extends WindowInsetsImplBase {
    public WindowInsetsValue stableInsets = null;

    public StableInsetsWindowInsets(WindowInsetsWrapper windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }

    public StableInsetsWindowInsets(WindowInsetsWrapper windowInsetsCompat, StableInsetsWindowInsets stableInsetsWindowInsets) {
        super(windowInsetsCompat, stableInsetsWindowInsets);
        // Reuses the source's cached value instead of recomputing it, so an override set on the
        // source also applies to the copy.
        this.stableInsets = stableInsetsWindowInsets.stableInsets;
    }

    @Override
    public WindowInsetsWrapper consumeStableInsets() {
        // The result wraps new platform insets with null as the second argument; this object's
        // cached stableInsets is not passed along.
        return WindowInsetsWrapper.wrap(this.platformInsets.consumeStableInsets(), null);
    }

    @Override
    public WindowInsetsWrapper consumeSystemWindowInsets() {
        return WindowInsetsWrapper.wrap(this.platformInsets.consumeSystemWindowInsets(), null);
    }

    @Override
    public final WindowInsetsValue getStableInsets() {
        // Computed once from the four platform stable inset sides and reused until setStableInsets
        // replaces it; setting null makes the next call compute it again.
        if (this.stableInsets == null) {
            WindowInsets windowInsets = this.platformInsets;
            this.stableInsets = WindowInsetsValue.of(windowInsets.getStableInsetLeft(), windowInsets.getStableInsetTop(), windowInsets.getStableInsetRight(), windowInsets.getStableInsetBottom());
        }
        return this.stableInsets;
    }

    @Override
    public boolean isConsumed() {
        return this.platformInsets.isConsumed();
    }

    @Override
    public void setStableInsets(WindowInsetsValue windowInsetsValue) {
        this.stableInsets = windowInsetsValue;
    }
}
