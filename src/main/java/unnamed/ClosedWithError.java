/*
 * Failed result that carries the Throwable it was closed with; equality and hash depend only on
 * that cause, so two instances whose causes are both null compare equal and hash to 0.
 */
package unnamed;

public final class ClosedWithError extends FailedResult2 {
    public final Throwable cause;

    public ClosedWithError(Throwable th) {
        this.cause = th;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ClosedWithError) && Objects2.equal(this.cause, ((ClosedWithError) obj).cause);
    }

    @Override
    public final int hashCode() {
        Throwable th = this.cause;
        return th != null ? th.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "Closed(" + this.cause + ")";
    }
}
