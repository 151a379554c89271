/*
 * Immutable value describing progress: a current value, its float range and a step count. A NaN
 * current is rejected at construction. INDETERMINATE uses 0 for the current value, both range ends
 * and steps.
 */
package unnamed;

public final class ProgressBarRangeInfo {
    public static final ProgressBarRangeInfo INDETERMINATE = new ProgressBarRangeInfo(0.0f, new FloatRange(0.0f, 0.0f), 0);
    public final float current;
    public final FloatRange range;
    public final int steps;

    public ProgressBarRangeInfo(float current, FloatRange range, int steps) {
        this.current = current;
        this.range = range;
        this.steps = steps;
        // The fields are assigned before this check. throw null makes sure the constructor still
        // ends abruptly if the helper ever returns.
        if (Float.isNaN(current)) {
            Preconditions.throwIllegalArgumentMessage("current must not be NaN");
            throw null;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgressBarRangeInfo)) {
            return false;
        }
        ProgressBarRangeInfo progressBarRangeInfo = (ProgressBarRangeInfo) obj;
        return this.current == progressBarRangeInfo.current && Objects2.areEqual(this.range, progressBarRangeInfo.range) && this.steps == progressBarRangeInfo.steps;
    }

    public final int hashCode() {
        // The hash is built as ((hash(current) * 31) + hash(range)) * 31 + steps, so all three
        // fields contribute.
        return Integer.hashCode(this.steps) + ((this.range.hashCode() + (Float.hashCode(this.current) * 31)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ProgressBarRangeInfo(current=");
        sb.append(this.current);
        sb.append(", range=");
        sb.append(this.range);
        sb.append(", steps=");
        // Produces text such as ProgressBarRangeInfo(current=0.5, range=..., steps=0).
        return HashUtils.appendAndClose(sb, this.steps, ")");
    }
}
