/*
 * An operation result carrying one failure message, from which its equality, hash and text form
 * all come.
 */
package unnamed;

public final class FailureResult4 implements OperationResult {
    public final String message;

    public FailureResult4(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object obj) {
        FailureResult4 other;
        // The receiver's message must be non-null, since equals and hashCode call its methods
        // directly; a null message on the other result only yields false.
        return this == obj || ((obj instanceof FailureResult4) && this.message.equals((other = (FailureResult4) obj).message));
    }

    @Override
    public int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public String toString() {
        return StringFormat.concat("Failure(message=", this.message, ")");
    }
}
