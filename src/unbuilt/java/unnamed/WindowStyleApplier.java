/*
 * Sets up a window's system bars for drawing edge to edge. It turns off light status-bar icons,
 * makes the status and navigation bars transparent and enforces navigation-bar contrast. It then
 * picks a system-bar controller by SDK level and passes the negated z and z2 flags to it.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.List;

public final class WindowStyleApplier extends BaseWindowStyle {
    @Override
    public void applyStyle(LayoutSlot layoutSlot, LayoutSlot slot, Window window, View view, boolean z, boolean z2) {
        // All four getClass calls throw NullPointerException on a null argument before the window
        // is touched.
        layoutSlot.getClass();
        slot.getClass();
        window.getClass();
        view.getClass();
        SharedHelpers2.setLightStatusBars(window, false);
        // A color of 0 is a fully transparent ARGB value for both bars.
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);
        ViewGroup viewGroup = view instanceof ViewGroup ? (ViewGroup) view : null;
        if (viewGroup != null) {
            int i = 0;
            while (i < viewGroup.getChildCount()) {
                View childAt = viewGroup.getChildAt(i);
                i++;
                if (childAt == null) {
                    Unreachable.fail();
                    return;
                }
                Object tag = childAt.getTag();
                if (tag instanceof List) {
                    List list = (List) tag;
                    if (list.size() == 4 && (list.get(0) instanceof ProfileMarker)) {
                        for (Object entry : (Iterable) tag) {
                        }
                        break;
                    }
                }
            }
        }
        window.setNavigationBarContrastEnforced(true);
        ViewHandle handle = new ViewHandle(view);
        int sdk = Build.VERSION.SDK_INT;
        SystemBarsController dh;
        // SDK 35 or newer uses WindowInsetsControllerApi302, SDK 30 to 34 uses
        // WindowInsetsControllerApi30, and anything older, such as 28, uses SystemBarsStrategy.
        if (sdk >= 35) {
            dh = new WindowInsetsControllerApi302(window, handle);
        } else if (sdk >= 30) {
            dh = new WindowInsetsControllerApi30(window, handle);
        } else {
            dh = new SystemBarsStrategy(window, handle);
        }
        // Both flags are inverted: z true writes false, and z2 false writes true.
        dh.writeBooleanField(!z);
        dh.writeBoolNoTag(!z2);
    }
}
