/*
 * Failure result that carries the exception ending a transport operation. Equality and hash
 * delegate to the cause. Throwable does not override equals, so unless the exception class does,
 * two errors are equal only when they hold the same exception instance.
 */
package unnamed;

public final class TransportError implements TransportResult {
    public final Throwable cause;

    public TransportError(Exception exc) {
        // A null exception throws NullPointerException here, so cause is never null.
        exc.getClass();
        this.cause = exc;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof TransportError) || !this.cause.equals(((TransportError) obj).cause)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.cause.hashCode();
    }

    public final String toString() {
        return "TransportError(cause=" + this.cause + ")";
    }
}
