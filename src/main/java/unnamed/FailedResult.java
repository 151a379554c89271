/*
 * Failure value of an OperationResult that carries a reason string. Equality and hash use only
 * that reason, so two failures with the same text are equal.
 */
package unnamed;

public final class FailedResult implements OperationResult {
    public final String reason;

    public FailedResult(String reason) {
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // reason is dereferenced here and in hashCode, so a null reason throws
            // NullPointerException.
            return (obj instanceof FailedResult) && this.reason.equals(((FailedResult) obj).reason);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        return Strings.concat("Failed(reason=", this.reason, ")");
    }
}
