/*
 * Runs a ViewDisposer once when the watched view detaches from its window. The listener must be
 * registered on that view by the caller, and attaching does nothing.
 */
package unnamed;

import android.view.View;

public final class ViewDetachListener implements View.OnAttachStateChangeListener {
    public final ViewDisposer onDetached;
    public final View view;

    public ViewDetachListener(View view, ViewDisposer viewDisposer) {
        this.view = view;
        this.onDetached = viewDisposer;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        // Unregistering before dispose means a later reattach and detach of the view will not call
        // dispose a second time.
        this.view.removeOnAttachStateChangeListener(this);
        this.onDetached.dispose();
    }
}
