/*
 * Holds a failure either as a plain message or as a thrown exception, in which case the
 * exception's string form becomes the message. Equality and hashing look only at the message, so
 * results wrapping different exceptions with identical text compare equal.
 */
package unnamed;

public final class FailureResult {
    public final String message;

    public FailureResult(String message) {
        this.message = message;
        this.exception = null;
    }

    /** A failed result holding the exception thrown (kotlin.Result's failure shape). */
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        this.message = String.valueOf(exception);
        this.exception = exception;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof FailureResult) && this.message.equals(((FailureResult) other).message);
        }
        return true;
    }

    public final int hashCode() {
        return this.message.hashCode();
    }

    public final String toString() {
        return Strings.wrap("Failure(message=", this.message, ")");
    }
}
