/*
 * Raises or lowers a counter on the wrapped target by one, chosen by kind: kind 0 changes a
 * Composer's A field, and any other kind changes a DependencyTracker's suspendDepth. A target that
 * does not match its kind throws ClassCastException on the first call.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class CounterAdjuster {
    public final byte kind;

    public final Object target;

    public CounterAdjuster(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void decrement() {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((Composer) target).A--;
                return;
            default:
                ((DependencyTracker) target).suspendDepth--;
                return;
        }
    }

    public final void increment() {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((Composer) target).A++;
                return;
            default:
                ((DependencyTracker) target).suspendDepth++;
                return;
        }
    }
}
