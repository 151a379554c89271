/*
 * Adapts the ScrollListener callbacks to the platform ScrollFeedbackProvider. One provider is
 * created for the given NestedScrollView at construction, and each callback forwards its arguments
 * to it unchanged.
 */
package unnamed;

import android.view.ScrollFeedbackProvider;

import androidx.core.widget.NestedScrollView;

public final class ScrollFeedbackWrapper implements ScrollListener {
    public final ScrollFeedbackProvider provider;

    public ScrollFeedbackWrapper(NestedScrollView view) {
        this.provider = ScrollFeedbackProvider.createProvider(view);
    }

    @Override
    public final void onScrollLimit(int axis, int start, int end, boolean limitReached) {
        provider.onScrollLimit(axis, start, end, limitReached);
    }

    @Override
    public final void onScrollProgress(int axis, int previous, int current, int delta) {
        this.provider.onScrollProgress(axis, previous, current, delta);
    }
}
