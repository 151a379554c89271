/*
 * Wraps a platform DisplayCutout, giving value equality based on the wrapped cutout and a
 * safe-inset value that depends on the platform level.
 */
package unnamed;

import android.os.Build;
import android.view.DisplayCutout;

public final class CutoutWrapper {

    public final DisplayCutout cutout;

    public CutoutWrapper(DisplayCutout cutout) {
        this.cutout = cutout;
    }

    public final WindowInsetsValue getSafeInsets() {
        // Below API level 30 this always returns WindowInsetsValue.EMPTY without reading the
        // cutout.
        return Build.VERSION.SDK_INT >= 30
                ? WindowInsetsValue.fromInsets(CutoutCompat.safeInsetsOf(cutout))
                : WindowInsetsValue.EMPTY;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so a subclass instance never compares equal.
        if (o == null || CutoutWrapper.class != o.getClass()) return false;
        return cutout.equals(((CutoutWrapper) o).cutout);
    }

    @Override
    public int hashCode() {
        // Uses the cutout's hash so that it stays consistent with equals.
        return cutout.hashCode();
    }

    @Override
    public String toString() {
        return "DisplayCutoutCompat{" + cutout + "}";
    }
}
