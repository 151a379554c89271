/*
 * Wraps the non-null Throwable behind a future's failure; FAILURE is a shared instance with a
 * fixed generic cause.
 */
package unnamed;

import java.util.Objects;

public final class FutureFailure {
    public static final FutureFailure FAILURE = new FutureFailure(new FailureCause("Failure occurred while trying to finish a future."));
    public final Throwable cause;

    public FutureFailure(Throwable cause) {
        boolean enabled = ListenableFuture.enabled;
        Objects.requireNonNull(cause);
        this.cause = cause;
    }
}
