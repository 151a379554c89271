/*
 * Extends the stable-insets wrapper with display cutout support on top of platform WindowInsets.
 * It exposes the cutout in a CutoutWrapper and can return insets with the cutout consumed.
 * Equality compares platform insets, root view insets and bar visibility. hashCode uses only the
 * platform insets, which stays consistent because equal objects share them. The second constructor
 * builds from another instance through the superclass.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;
import androidx.core.view.WindowInsetsCompat;

public class DisplayCutoutInsets extends StableInsetsWindowInsets {
    public DisplayCutoutInsets(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }

    @Override
    public WindowInsetsCompat consumeCutout() {
        WindowInsets consumeDisplayCutout;
        // WindowInsets is immutable, so this returns a new platform object and leaves this
        // instance unchanged.
        consumeDisplayCutout = this.platformInsets.consumeDisplayCutout();
        return WindowInsetsCompat.toWindowInsetsCompat(consumeDisplayCutout, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplayCutoutInsets)) {
            return false;
        }
        BaseWindowInsets other = (DisplayCutoutInsets) obj;
        return Objects.equals(this.platformInsets, other.platformInsets) && Objects.equals(this.rootViewInsets, other.rootViewInsets) && BaseWindowInsets.barVisibilityEquals(this.barVisibility, other.barVisibility);
    }

    @Override
    public CutoutWrapper getDisplayCutout() {
        DisplayCutout displayCutout;
        displayCutout = this.platformInsets.getDisplayCutout();
        // A display without a cutout yields null, which is returned as is rather than wrapped.
        if (displayCutout == null) {
            return null;
        }
        return new CutoutWrapper(displayCutout);
    }

    @Override
    public int hashCode() {
        return this.platformInsets.hashCode();
    }

    public DisplayCutoutInsets(WindowInsetsCompat windowInsetsCompat, DisplayCutoutInsets displayCutoutInsets) {
        super(windowInsetsCompat, displayCutoutInsets);
    }
}
