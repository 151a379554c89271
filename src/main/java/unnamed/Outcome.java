/*
 * Value object holding an optional trigger, whether a fallback was registered, and a list of
 * unresolved items. equals, hashCode and toString all use these three fields.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Outcome {
    /**
     * May be null; equals uses Intrinsics.areEqual and hashCode maps null to 0.
     */
    public final String trigger;
    public final boolean fallbackRegistered;
    /**
     * Must be non-null, because hashCode and equals call methods on it directly.
     */
    public final List unresolved;

    public Outcome(String trigger, boolean fallbackRegistered, List unresolved) {
        this.trigger = trigger;
        this.fallbackRegistered = fallbackRegistered;
        this.unresolved = unresolved;
    }

    @Override
    public final String toString() {
        return "Outcome(trigger=" + this.trigger + ", fallbackRegistered=" + this.fallbackRegistered + ", unresolved=" + this.unresolved + ")";
    }

    @Override
    public final int hashCode() {
        // Example: a null trigger, false and an empty list give 0 then 0 * 31 + 1237 = 1237, then
        // 1237 * 31 + 1 = 38348, since an empty List hashes to 1.
        int result = this.trigger == null ? 0 : this.trigger.hashCode();
        result = result * 31 + Boolean.hashCode(this.fallbackRegistered);
        result = result * 31 + this.unresolved.hashCode();
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof Outcome outcome) {
                if (!Intrinsics.areEqual(this.trigger, outcome.trigger)) return false;
                if (this.fallbackRegistered != outcome.fallbackRegistered) return false;
                if (!this.unresolved.equals(outcome.unresolved)) return false;
                return true;
            } else {
                return false;
            }
        }
    }
}
