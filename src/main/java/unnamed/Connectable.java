package unnamed;

/** A waiter that a connected service is handed to (CodeWaiter completes with it). */
public interface Connectable {
    void connect(Object value);
}
