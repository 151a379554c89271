/*
 * Bundles a caller-supplied blocking queue with an atomic counter starting at zero and a volatile
 * active flag starting true.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicLong;

public final class BoundedQueueState {
    public final AtomicLong count;
    public final LinkedBlockingQueue queue;

    public volatile boolean active = true;

    public BoundedQueueState(LinkedBlockingQueue linkedBlockingQueue) {
        this.queue = linkedBlockingQueue;
        this.count = new AtomicLong(0L);
    }
}
