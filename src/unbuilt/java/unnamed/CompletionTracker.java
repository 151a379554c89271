/*
 * Counts how many children are still incomplete, starting from the array's length.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class CompletionTracker {
    /**
     * The updater finds the field by name through reflection, so the field must stay a volatile
     * int named exactly as given here.
     */
    public static final AtomicIntegerFieldUpdater notCompletedCountUpdater = AtomicIntegerFieldUpdater.newUpdater(CompletionTracker.class, "notCompletedCount$volatile");
    public final Child[] children;
    private volatile int notCompletedCount$volatile;

    public CompletionTracker(Child[] children) {
        this.children = children;
        this.notCompletedCount$volatile = children.length;
    }
}
