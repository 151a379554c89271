/*
 * Predicate over pairs whose second element weakly references a View, selecting entries that are
 * stale or belong to the view captured at construction.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class WeakViewFilter implements ResultCallback3 {
    public final byte classId;
    public final View view;

    public WeakViewFilter(View view, byte classId) {
        this.classId = classId;
        this.view = view;
    }

    // Matches entries whose weakly held view is gone or is this view.
    @Override // unnamed.ResultCallback3
    public final Object invoke(Object input) {
        byte id = this.classId;
        View view = this.view;
        // Both branches give the same answer: true when the referent is collected or is this exact
        // view by identity, false for any other live view.
        boolean matches = true;
        Pair2 pair = (Pair2) input;
        switch (id) {
            case 0:
                pair.getClass();
                // A null pair throws at getClass, and a second element that is not a WeakReference
                // throws ClassCastException.
                WeakReference weakReference = (WeakReference) pair.second;
                if (weakReference.get() == null || weakReference.get() == view) {
                    return true;
                }
                return false;
            default:
                pair.getClass();
                WeakReference weakReference2 = (WeakReference) pair.second;
                if (weakReference2.get() != null && weakReference2.get() != view) {
                    matches = false;
                }
                return Boolean.valueOf(matches);
        }
    }
}
