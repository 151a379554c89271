package unnamed;

/**
 * Exposes a StreamConnection and releases it through close.
 */
public interface ResourceHandle {
    StreamConnection getHandle();
    void close();

    /** Releases the handle, as close does. */
    default void dispose() {
        close();
    }
}
