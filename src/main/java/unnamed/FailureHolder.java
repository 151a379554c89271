/*
 * Wraps one Throwable, kept exactly as passed, possibly null.
 */
package unnamed;

public final class FailureHolder {
    public final Throwable cause;

    public FailureHolder(Throwable th) {
        this.cause = th;
    }
}
