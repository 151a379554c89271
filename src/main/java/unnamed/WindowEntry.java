package unnamed;

import android.view.View;

/** One of the app's windows as WindowTouchInjector lists it: its root view, its place on screen and its name. */
public final class WindowEntry {
    public final View view;
    public final int left;
    public final int top;
    public final String label;

    public WindowEntry(View view, int left, int top, String label) {
        this.view = view;
        this.left = left;
        this.top = top;
        this.label = label;
    }
}
