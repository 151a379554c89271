/*
 * Checks focus in the view's hierarchy. If the focused view is a text editor, it is passed to
 * action; otherwise fallback and onComplete run and every field is handed to
 * AndroidHelpers.showImeWhenFocused with 60.
 */
package unnamed;

import android.view.View;

public final class FocusRunnable implements Runnable {
    public final View view;
    public final ResultCallback3 action;
    public final int requestFlags;
    public final boolean animate;
    public final ValueProducer fallback;
    public final ValueProducer onComplete;

    public FocusRunnable(View view, ResultCallback3 action, int requestFlags, boolean animate,
                         ValueProducer fallback, ValueProducer onComplete) {
        this.view = view;
        this.action = action;
        this.requestFlags = requestFlags;
        this.animate = animate;
        this.fallback = fallback;
        this.onComplete = onComplete;
    }

    @Override
    public final void run() {
        View focused = view.findFocus();
        // findFocus returns null when nothing in this hierarchy has focus, which sends control to
        // the fallback branch.
        if (focused != null && focused.onCheckIsTextEditor()) {
            View focus = view.findFocus();
            action.invoke(focus);
            AndroidHelpers.logRebind(animate, false, requestFlags, true);
        } else {
            fallback.invoke();
            onComplete.invoke();
            AndroidHelpers.showImeWhenFocused(view, onComplete, fallback, action, requestFlags, animate, 60);
        }
    }
}
