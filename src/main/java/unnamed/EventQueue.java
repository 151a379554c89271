/*
 * Holds one unbounded, thread-safe ConcurrentLinkedQueue of pending items, exposed directly.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class EventQueue {
    public final ConcurrentLinkedQueue pending = new ConcurrentLinkedQueue();

}
