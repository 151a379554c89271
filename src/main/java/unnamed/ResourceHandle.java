package unnamed;

/**
 * Exposes a StreamConnection and releases it through close.
 */
public interface ResourceHandle {
    StreamConnection getHandle();
    void close();
}
