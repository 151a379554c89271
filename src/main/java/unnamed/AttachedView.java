package unnamed;

import android.content.Context;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A view shown in its own window (a popup): the window manager that holds it and the layout
 * params it was added with.
 */
public class AttachedView extends FrameLayout {
    public final WindowManager container;
    public final WindowManager.LayoutParams params;

    public AttachedView(Context context, WindowManager container, WindowManager.LayoutParams params) {
        super(context);
        this.container = container;
        this.params = params;
    }

    /** Takes this view out of its window at once. */
    public void detach() {
        container.removeViewImmediate(this);
    }
}
