/*
 * Forwards system-bar settings to the platform insets controller of API 30. Each appearance call
 * passes its flag as the mask too, so only that bit changes and the other appearance bits keep
 * their state.
 */
package unnamed;

import android.view.Window;

public final class WindowInsetsControllerApi30 extends WindowInsetsControllerImpl {
    @Override
    public final void setBarsBehavior() {
        // 2: show transient bars by swipe
        this.insetsController.setSystemBarsBehavior(2);
    }

    @Override
    public final void setLightStatusBars(boolean z) {
        // 8: light status bars appearance
        this.insetsController.setSystemBarsAppearance(z ? 8 : 0, 8);
    }

    @Override
    public final void setLightNavigationBars(boolean z) {
        // 16: light navigation bars appearance
        this.insetsController.setSystemBarsAppearance(z ? 16 : 0, 16);
    }

    public WindowInsetsControllerApi30(Window window, InsetsControllerCompat insetsControllerCompat) {
        super(window, insetsControllerCompat);
    }
}
