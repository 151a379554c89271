/*
 * Overrides apply to set flag value 1 on the window's layout attributes.
 */
package unnamed;

import android.view.Window;

public class WindowFlagsApplier extends WindowFlagsBase {

    @Override
    public void apply(Window window) {
        LayoutParamsCompat.setFlags(window.getAttributes(), 1);
    }
}
