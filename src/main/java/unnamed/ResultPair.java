/*
 * Pairs a ViewHolder with a coroutine Job and adds no equality or other behaviour of its own.
 */
package unnamed;

import kotlinx.coroutines.Job;

public final class ResultPair {
    public final ViewHolder holder;
    public final Job job;

    public ResultPair(ViewHolder holder, Job job) {
        this.holder = holder;
        this.job = job;
    }
}
