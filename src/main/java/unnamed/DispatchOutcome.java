/*
 * Value object pairing a success flag with a nullable message: equals compares the flag directly
 * and the messages through Objects2.areEqual, and hashCode mixes the two so that equal outcomes
 * get equal hashes.
 */
package unnamed;

public final class DispatchOutcome {
    public final String message;
    public final boolean success;

    public DispatchOutcome(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DispatchOutcome) {
                DispatchOutcome dispatchOutcome = (DispatchOutcome) obj;
                if (this.success == dispatchOutcome.success && Objects2.areEqual(this.message, dispatchOutcome.message)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so a successful outcome with a
        // null message hashes to 1231 * 31 + 0 = 38161.
        int hashCode = Boolean.hashCode(this.success) * 31;
        String str = this.message;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "DispatchOutcome(success=" + this.success + ", message=" + this.message + ")";
    }
}
