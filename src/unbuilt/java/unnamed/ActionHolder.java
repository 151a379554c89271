package unnamed;

import kotlinx.coroutines.Job;

public final class ActionHolder {
    public final Job key;
    public final Action action;

    public ActionHolder(TunnelPortForwardRule rule, Job job, Action action) {
        this.key = job;
        this.action = action;
    }
}
