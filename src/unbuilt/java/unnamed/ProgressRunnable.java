/*
 * Runnable that performs one of three updates on a LoadingPanel, chosen by a mode byte. Mode 0
 * shows the progress view when the panel's showProgress flag is set. Mode 1 rebinds or refreshes
 * the suggestion adapter with the panel's current results, resizes the popup to fit them and may
 * schedule it to show. Any other mode hides the panel.
 */
package unnamed;

import android.util.TypedValue;
import android.widget.ProgressBar;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ProgressRunnable implements Runnable {
    public final byte mode;
    public final LoadingPanel target;

    public ProgressRunnable(LoadingPanel loadingPanel, byte b) {
        this.mode = b;
        this.target = loadingPanel;
    }

    @Override
    public final void run() {
        byte b = this.mode;
        LoadingPanel target = this.target;
        switch (b) {
            case 0:
                if (target.showProgress) {
                    ((ProgressBar) target.binding.progressView).setVisibility(0);
                    return;
                }
                return;
            case 1:
                SuggestionAdapter adapter = target.adapter;
                ArrayList arrayList = target.results.items;
                Reference weakReference = target.itemsRef;
                // A new results list is detected by identity against the weakly held previous one:
                // a new list rebinds and invalidates the adapter, while the same list only
                // notifies a change.
                if (weakReference == null || weakReference.get() != arrayList) {
                    adapter.owner = target;
                    adapter.items = arrayList;
                    adapter.notifyDataSetInvalidated();
                    target.itemsRef = new WeakReference(arrayList);
                } else {
                    adapter.notifyDataSetChanged();
                }
                // Each row counts as 45dp (unit 1 is COMPLEX_UNIT_DIP); 4 rows at density 2.0 give
                // 360 px.
                int itemHeight = (int) TypedValue.applyDimension(1, 45.0f,
                        adapter.owner.anchorView.getContext().getResources().getDisplayMetrics());
                float i = adapter.getCount() * itemHeight;
                // With no rows the panel is hidden, and the steps below still run afterwards.
                if (i == 0.0f) {
                    target.hide();
                }
                target.setExpanded(true);
                int i2 = target.popupWidth;
                // Height is capped at maxHeight; width is written back unchanged.
                int iMin = (int) Math.min(i, target.maxHeight);
                target.popupWidth = i2;
                target.popupHeight = iMin;
                target.update(false);
                // Showing happens only if the popup isn't showing, wasn't dismissed and auto-show
                // is on; it is posted 70 ms later with the current generation.
                if (!target.popup.isShowing() && !target.dismissed && target.autoShow) {
                    target.showRequestTime = System.currentTimeMillis();
                    long j = target.generation;
                    target.anchorView.postDelayedAction(new DeferredDismissRunnable(target, j), 70L);
                    return;
                }
                return;
            default:
                target.hide();
                return;
        }
    }
}
