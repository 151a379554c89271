package unnamed;

import android.view.View;
import android.view.Window;

/** The API 30 and API 35 paths of setLightStatusBars (whether the decor fits the system windows). */
public final class LightBars {
    private LightBars() {
    }

    public static void applyApi35(Window window, boolean z) {
        window.setDecorFitsSystemWindows(z);
    }

    public static void applyApi30(Window window, boolean z) {
        View decorView = window.getDecorView();
        int visibility = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(z ? visibility & ~View.SYSTEM_UI_FLAG_LAYOUT_STABLE : visibility | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setDecorFitsSystemWindows(z);
    }
}
