/*
 * Sets up edge-to-edge system bars for a host activity. It builds a status bar style with zero
 * scrims and a navigation bar style with light and dark scrims. It then picks a SystemBarsApplier
 * by SDK level once and caches it statically, and makes sure the decor view holds one hidden
 * marker view tagged with that applier. Finally it applies the styles at once through a
 * SystemBarsUpdater and lets the applier adjust the window.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.Objects;

public abstract class SystemBarsStyler
{
    public static SystemBarsApplier styler;
    public static final int lightScrim;
    public static final int darkScrim;

    static {
        // Alpha 230 of 255 over white for the light scrim and alpha 128 over gray 27,27,27 for the
        // dark scrim.
        lightScrim = Color.argb(230, 255, 255, 255);
        darkScrim = Color.argb(128, 27, 27, 27);
    }

    public static void enableEdgeToEdge(final HostActivity hostActivity) {
        final BarStyleLambda statusLambda = new BarStyleLambda((byte) 10);
        int i = 0;
        // The status bar style gets 0 for both scrims, unlike the navigation bar style below.
        final LayoutSlot statusBarStyle = new LayoutSlot(0, 0, statusLambda);
        final BarStyleLambda navigationLambda = new BarStyleLambda((byte) 10);
        final LayoutSlot navigationBarStyle = new LayoutSlot(lightScrim, darkScrim, navigationLambda);
        final View decorView = hostActivity.getWindow().getDecorView();
        Objects.requireNonNull(decorView);
        // The applier is chosen on the first call and reused by every later call in the process.
        SystemBarsApplier applier = SystemBarsStyler.styler;
        if (applier == null) {
            // The newest threshold that the SDK meets wins; SDK 33, for example, gets
            // Api30SystemBarsApplier, and below 28 the base SystemBarsApplier is used.
            applier = ((Build.VERSION.SDK_INT >= 35) ? new Api35SystemBarsApplier() : ((Build.VERSION.SDK_INT >= 30) ? new Api30SystemBarsApplier() : ((Build.VERSION.SDK_INT >= 29) ? new Api29SystemBarsApplier() : ((Build.VERSION.SDK_INT >= 28) ? new WindowFlagsApplier() : new SystemBarsApplier()))));
            SystemBarsStyler.styler = applier;
        }
        final SystemBarsUpdater updater = new SystemBarsUpdater(applier, statusBarStyle, navigationBarStyle, hostActivity, decorView, (byte) 0);
        // The cast requires the decor view to be a ViewGroup.
        final ViewGroup viewGroup = (ViewGroup)decorView;
        // Adds the marker view unless a child tagged with an applier is already attached
        while (true) {
            if (i >= viewGroup.getChildCount()) {
                final Context context = viewGroup.getContext();
                final View markerView = new ConfigChangeView(updater, context);
                markerView.setTag(applier);
                // 8 is View.GONE, so the marker takes no layout space, and setWillNotDraw skips
                // its drawing.
                markerView.setVisibility(8);
                markerView.setWillNotDraw(true);
                viewGroup.addView(markerView);
                break;
            }
            final int next = i + 1;
            final View child = viewGroup.getChildAt(i);
            // A null child reports through ViewErrors and returns before the updater runs or the
            // window is adjusted.
            if (child == null) {
                ViewErrors.reportMissingChild();
                return;
            }
            // A child already tagged with an applier means an earlier call added the marker, so
            // repeat calls do not add a second one.
            if (child.getTag() instanceof SystemBarsApplier) {
                break;
            }
            i = next;
        }
        // The updater runs once now, without waiting for the marker view to call it.
        updater.run();
        final Window window = hostActivity.getWindow();
        window.getClass();
        applier.adjustWindow(window);
    }
}
