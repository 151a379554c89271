/*
 * A deferred value that can be failed by completing it with the throwable wrapped as a failed
 * result.
 */
package unnamed;

public final class FailableDeferred extends Connectable implements PendingRequest {
    public FailableDeferred() {
        super(true);
        initialize(null);
    }

    public final boolean completeExceptionally(Throwable th) {
        return complete(new FailedResult(th, false));
    }
}
