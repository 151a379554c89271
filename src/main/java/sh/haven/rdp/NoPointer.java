package sh.haven.rdp;

/**
 * Singleton marker for the absence of a pointer.
 */
public final class NoPointer {
    public static final NoPointer INSTANCE = new NoPointer();

    /**
     * Private so INSTANCE stays the only NoPointer ever created.
     */
    private NoPointer() {}
}
