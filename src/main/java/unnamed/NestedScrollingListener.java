/*
 * Callback contract for nested scrolling: start, accept, stop and consume steps, plus a
 * scroll-change report with consumed and unconsumed deltas. Every call carries a type argument.
 */
package unnamed;

import android.view.View;

import androidx.core.widget.NestedScrollView;

public interface NestedScrollingListener {
    void onScrollChanged(NestedScrollView nestedScrollView, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);

    boolean startScroll(View child, View target, int axes, int type);

    void acceptScroll(View child, View target, int axes, int type);

    void stopScroll(View target, int type);

    void consumeScroll(int dx, int dy, int[] consumed, int type);
}
