/*
 * Runs a callback once, on the next pre-draw pass of a view, and then unregisters itself. If the
 * view detaches first, it unregisters without running the callback. The constructor registers
 * nothing, so the caller must add it as both the pre-draw listener and the attach-state listener.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class OneShotPreDrawListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public final View view;
    public ViewTreeObserver viewTreeObserver;
    public final Runnable callback;

    public OneShotPreDrawListener(View view, Runnable runnable) {
        this.view = view;
        this.viewTreeObserver = view.getViewTreeObserver();
        this.callback = runnable;
    }

    @Override
    public final boolean onPreDraw() {
        // A cached observer that is no longer alive cannot be used, so removal falls back to the
        // view's current observer.
        if (this.viewTreeObserver.isAlive()) {
            this.viewTreeObserver.removeOnPreDrawListener(this);
        } else {
            this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        this.view.removeOnAttachStateChangeListener(this);
        this.callback.run();
        return true;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        // A newly attached view can bring a different ViewTreeObserver, so the cache is refreshed
        // here.
        this.viewTreeObserver = v.getViewTreeObserver();
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        if (this.viewTreeObserver.isAlive()) {
            this.viewTreeObserver.removeOnPreDrawListener(this);
        } else {
            this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        this.view.removeOnAttachStateChangeListener(this);
    }
}
