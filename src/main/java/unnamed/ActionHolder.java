package unnamed;

import kotlinx.coroutines.Job;

public final class ActionHolder {
    public final Job key;
    public final ValueProducer action;

    public ActionHolder(TunnelPortForwardRule rule, Job job, ValueProducer action) {
        this.key = job;
        this.action = action;
    }

    /** A running tunnel port forward (PortForwardManager2): its job and its stop action. */
    public ActionHolder(ResultWrapper rule, Job job, ValueProducer action) {
        this.key = job;
        this.action = action;
    }
}
