package unnamed;

/**
 * A connection revive hook: the keep-alive service runs every hook when the network comes back.
 * Hooks implement release; the service calls it as run.
 */
public interface ReleasableTask {
    void release();

    default void run() {
        release();
    }
}
