/*
 * Executor that hands each task to the Compose view's postOnAnimation, so tasks run on the view's
 * UI thread at the next animation frame.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;

import java.util.concurrent.Executor;

public final class ViewAnimationExecutor implements Executor {
    public final AndroidComposeView view;

    public ViewAnimationExecutor(AndroidComposeView androidComposeView) {
        this.view = androidComposeView;
    }

    @Override
    public final void execute(Runnable runnable) {
        this.view.postOnAnimation(runnable);
    }
}
