package unnamed;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.window.PopupProperties;

/**
 * A view shown in its own window (a popup): the window manager that holds it and the layout
 * params it was added with.
 */
public class AttachedView extends FrameLayout {
    public final WindowManager container;
    public final WindowManager.LayoutParams params;
    /** What the popup's composable last handed in: its dismiss callback, properties and test tag. */
    public ValueProducer onDismissRequest;
    public PopupProperties properties;
    public String testTag;

    public AttachedView(Context context, WindowManager container, WindowManager.LayoutParams params) {
        super(context);
        this.container = container;
        this.params = params;
    }

    /** Takes this view out of its window at once. */
    public void detach() {
        container.removeViewImmediate(this);
    }

    /**
     * Takes the popup's current parameters: the window's focus and clipping flags follow the
     * properties (the window is laid out again when it is up) and the view takes the layout
     * direction.
     */
    public void bind(ValueProducer onDismissRequest, PopupProperties properties, String testTag, LayoutDirection layoutDirection) {
        this.onDismissRequest = onDismissRequest;
        this.properties = properties;
        this.testTag = testTag;
        int flags = params.flags;
        flags = properties.getFocusable() ? flags & ~WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE : flags | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        flags = properties.getClippingEnabled() ? flags & ~WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS : flags | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        params.flags = flags;
        if (isAttachedToWindow()) {
            container.updateViewLayout(this, params);
        }
        setLayoutDirection(layoutDirection == LayoutDirection.Rtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
    }
}
