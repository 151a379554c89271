/*
 * A CancellableFuture over a job that reports every throwable as unrecoverable.
 */
package unnamed;

public final class NoRetryFilter extends CancellableFuture {
    @Override
    public final boolean isRecoverable(Throwable th) {
        return false;
    }

    public NoRetryFilter(JobHandle job) {
        super(job);
    }
}
