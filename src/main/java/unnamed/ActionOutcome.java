/*
 * Immutable record of an action's result, holding whether it succeeded, whether it was queued and
 * a summary text, compared and hashed by all three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ActionOutcome {
    public final boolean ok;
    public final boolean queued;
    public final String summary;

    /**
     * Parameter order differs from field order: summary comes first, then ok, then queued.
     */
    public ActionOutcome(String summary, boolean ok, boolean queued) {
        this.ok = ok;
        this.summary = summary;
        this.queued = queued;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionOutcome)) {
            return false;
        }
        ActionOutcome actionOutcome = (ActionOutcome) obj;
        // Intrinsics.areEqual compares summary null-safely, so two outcomes with null summaries
        // and matching flags are equal.
        if (this.ok == actionOutcome.ok && Intrinsics.areEqual(this.summary, actionOutcome.summary) && this.queued == actionOutcome.queued) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash starts from ok's hash times 31, folds in summary through HashUtils.hashStep,
        // then adds queued's hash, so outcomes that are equal hash equally.
        int d = HashUtils.hashStep(Boolean.hashCode(this.ok) * 31, 31, this.summary);
        return Boolean.hashCode(this.queued) + d;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionOutcome(ok=");
        sb.append(this.ok);
        sb.append(", summary=");
        sb.append(this.summary);
        sb.append(", queued=");
        return Strings.finish(sb, this.queued, ")");
    }
}
