/*
 * Chooses the scroll listener for a NestedScrollView once, at construction. API level 35 and above
 * wrap the view in a ScrollFeedbackWrapper, and older levels use a HelperHub of kind 22.
 */
package unnamed;

import android.os.Build;

import androidx.core.widget.NestedScrollView;

public final class NestedScrollCompat {
    public final ScrollListener behavior;

    public NestedScrollCompat(NestedScrollView nestedScrollView) {
        ScrollListener scrollListener;
        if (Build.VERSION.SDK_INT >= 35) {
            scrollListener = new ScrollFeedbackWrapper(nestedScrollView);
        } else {
            scrollListener = new HelperHub((byte) 22);
        }
        this.behavior = scrollListener;
    }
}
