/*
 * Forwards single animation settings to a view's ViewPropertyAnimator without keeping the view
 * alive. Each method first reads the weak reference and does nothing once the view has been
 * collected, so calls after that are silently dropped.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewAnimator {
    public final WeakReference viewRef;

    public ViewAnimator(View view) {
        this.viewRef = new WeakReference(view);

    }

    public final void setAlpha(float opacity) {
        View view = (View)this.viewRef.get();
        if (view != null) {
            // Only sets the target alpha; the ViewPropertyAnimator starts the animation on its
            // own.
            view.animate().alpha(opacity);
        }

    }

    public final void cancelAnimation() {
        View view = (View)this.viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }

    }

    public final void setDuration2(long durationMs) {
        View view = (View)this.viewRef.get();
        if (view != null) {
            view.animate().setDuration(durationMs);
        }

    }

    public final void setListener2(AnimationCallbacks listener) {
        View view = (View)this.viewRef.get();
        if (view != null) {
            // The listener is wrapped together with the view; a null listener clears any listener
            // set before.
            if (listener != null) {
                view.animate().setListener(new AnimatorSwitchListener(listener, view));
            } else {
                view.animate().setListener(null);
            }
        }

    }

    public final void setTranslationY(float pY) {
        View view = (View)this.viewRef.get();
        if (view != null) {
            view.animate().translationY(pY);
        }

    }
}
