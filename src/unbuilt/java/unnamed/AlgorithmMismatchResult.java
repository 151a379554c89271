/*
 * A ResultBase value that reports an algorithm mismatch with a message. Equality, hashing and
 * printing come from the message alone, so two results with equal text compare equal.
 */
package unnamed;

public final class AlgorithmMismatchResult implements ResultBase {
    public final String message;

    public AlgorithmMismatchResult(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AlgorithmMismatchResult) {
                AlgorithmMismatchResult other = (AlgorithmMismatchResult) o;
                // Requires a non-null message; a null one makes this comparison and hashCode throw
                // NullPointerException.
                if (message.equals(other.message)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return message.hashCode();
    }

    @Override
    public final String toString() {
        return Strings.A("AlgorithmMismatch(message=", message, ")");
    }
}
