package unnamed;

import android.view.Display;
import android.view.DisplayCutout;

/**
 * The display cutout and its safe insets, for the window-bounds kinds of ComposeKeys.
 */
public final class DisplayCutouts {
    private DisplayCutouts() {
    }

    /** The display's cutout, or null when it has none. */
    public static DisplayCutout getCutout(Display display) {
        return display.getCutout();
    }

    public static int safeInsetLeft(DisplayCutout cutout) {
        return cutout.getSafeInsetLeft();
    }

    public static int safeInsetRight(DisplayCutout cutout) {
        return cutout.getSafeInsetRight();
    }

    public static int safeInsetTop(DisplayCutout cutout) {
        return cutout.getSafeInsetTop();
    }

    public static int safeInsetBottom(DisplayCutout cutout) {
        return cutout.getSafeInsetBottom();
    }
}
