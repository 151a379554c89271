/*
 * Routes window-insets listeners through view tags: setWindowInsetsCallback wraps a listener, tags
 * it below API 30 and installs it unless an animation callback is tagged, and
 * dispatchApplyWindowInsets replays insets to the tagged listener.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

/**
 * Window insets helpers for views.
 */
public abstract class WindowInsetsHelper {

    public static void dispatchApplyWindowInsets(WindowInsets insets, View view) {
        // The tag is set by setWindowInsetsCallback only below API 30; when it is absent, nothing
        // is dispatched.
        View.OnApplyWindowInsetsListener pending = (View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_on_apply_window_listener);
        if (pending != null) {
            pending.onApplyWindowInsets(view, insets);
        }
    }

    public static zu9 consumeSystemWindowInsets(View view, zu9 withInsets, Rect target) {
        WindowInsets insets = withInsets.b();
        // Without platform insets, target is emptied so no consumed area is reported, and the
        // input wrapper is returned unchanged.
        if (insets != null) {
            WindowInsets result = view.computeSystemWindowInsets(insets, target);
            return zu9.c(result, view);
        } else {
            target.setEmpty();
            return withInsets;
        }
    }

    public static void setWindowInsetsCallback(View view, InsetsListener listener) {
        WindowInsetsApplier nativeListener;
        if (listener != null) {
            nativeListener = new WindowInsetsApplier(view, listener);
        } else {
            nativeListener = null;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < 30) {
            view.setTag(R.id.tag_on_apply_window_listener, nativeListener);
        }
        // An installed insets animation callback owns the listener; leave it untouched.
        if (view.getTag(R.id.tag_window_insets_animation_callback) != null) {
            return;
        }
        if (nativeListener != null) {
            view.setOnApplyWindowInsetsListener(nativeListener);
        } else {
            // Falls back to whatever listener the tag holds; below API 30 that tag was just set to
            // null, so the view's listener is removed.
            view.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_on_apply_window_listener));
        }
    }
}
