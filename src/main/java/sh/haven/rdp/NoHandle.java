package sh.haven.rdp;

/**
 * Marker passed to the constructors that make an object without a native handle.
 */
public final class NoHandle {
    public static final NoHandle INSTANCE = new NoHandle();

    private NoHandle() {
    }
}
