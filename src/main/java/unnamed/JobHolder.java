package unnamed;

/**
 * Holds a job to be run later; DispatchTask kind 23 runs it.
 */
public final class JobHolder {
    public final ValueProducer job;

    public JobHolder(ValueProducer job) {
        this.job = job;
    }
}
