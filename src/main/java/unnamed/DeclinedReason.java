/*
 * Carries the reason for a declined unlock as an UnlockResult value, and its equality, hashing and
 * printed form all come from that reason string alone.
 */
package unnamed;

public final class DeclinedReason extends UnlockResult {
    public final String reason;

    public DeclinedReason(String reason) {
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two distinct instances with equal reason text count as equal.
        if ((obj instanceof DeclinedReason) && this.reason.equals(((DeclinedReason) obj).reason)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        return StringFormat.wrap("Declined(reason=", this.reason, ")");
    }
}
