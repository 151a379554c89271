/*
 * Data-free Event with a shared INSTANCE for callers to reuse.
 */
package unnamed;

public final class NoOpHolder implements Event {
    public static final NoOpHolder INSTANCE = new NoOpHolder();
}
