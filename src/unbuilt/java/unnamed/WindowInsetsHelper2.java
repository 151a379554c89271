/*
 * Reads a view's root window insets and returns null when the view has none, as happens before it
 * is attached. Otherwise it wraps the insets and binds the wrapper's impl to the root view, in a
 * fixed order: link, install, attach, reset.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsHelper2 {
    public static WindowInsetsWrapper readRootInsets(View view) {
        final WindowInsets rootWindowInsets = view.getRootWindowInsets();
        if (rootWindowInsets == null) {
            return null;
        }
        final WindowInsetsWrapper insetsWrapper = WindowInsetsWrapper.wrap(rootWindowInsets, null);
        final InsetsHolder impl = insetsWrapper.impl;
        impl.setRootWindowInsets(insetsWrapper);
        final View rootView = view.getRootView();
        impl.onInstalled(rootView);
        impl.attachToView(rootView);
        impl.reset();
        return insetsWrapper;
    }
}
