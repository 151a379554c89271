/*
 * An immutable error value that keeps a phase, a message and a log tail, and bases equality,
 * hashing and its text form on all three.
 */
package unnamed;

public final class PhaseError extends TextState {
    public final ConfigCategory phase;
    public final String message;
    public final String logTail;

    public PhaseError(ConfigCategory phase, String message, String logTail) {
        // getClass() throws NullPointerException for a null message, so message must be non-null.
        message.getClass();
        this.phase = phase;
        this.message = message;
        this.logTail = logTail;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof PhaseError) {
            PhaseError other = (PhaseError) o;
            // phase is compared by reference, while message and logTail are compared by value.
            if (phase != other.phase
                    || !Objects2.areEqual(message, other.message)
                    || !logTail.equals(other.logTail)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Calls methods on both phase and logTail, so hashing needs both non-null.
        return logTail.hashCode() + HashUtils.hashCombine(phase.hashCode() * 31, 31, message);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Error(phase=");
        sb.append(phase);
        sb.append(", message=");
        sb.append(message);
        sb.append(", logTail=");
        return HashUtils.appendAndClose(sb, logTail, ")");
    }
}
