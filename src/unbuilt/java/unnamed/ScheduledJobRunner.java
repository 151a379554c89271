/*
 * Completes job with task's resolved value, but only while job still holds this runner as its
 * value. The compare-and-set lets exactly one completer win, and only the winner calls finish.
 */
package unnamed;

public final class ScheduledJobRunner implements Runnable {
    public final EventRegistry job;
    public final ExecutableFuture task;

    public ScheduledJobRunner(EventRegistry job, ExecutableFuture task) {
        this.job = job;
        this.task = task;
    }

    @Override
    public final void run() {
        if (this.job.value == this) {
            Object value = FutureBase.resolvedValue(this.task);
            if (FutureBase.atomicHelper.compareAndSetValue(this.job, this, value)) {
                FutureBase.finish(this.job);
            }
        }
    }
}
