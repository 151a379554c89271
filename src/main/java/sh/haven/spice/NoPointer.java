package sh.haven.spice;

/**
 * A type-safe marker object representing the absence of an FFI pointer.
 * Passed to the constructors that create an object without a pointer.
 *
 * Do not instantiate directly. Use [NoPointer.INSTANCE] instead.
 */
public final class NoPointer {
    public static final NoPointer INSTANCE = new NoPointer();

    /**
     * The private constructor keeps INSTANCE the only value, so identity comparison works.
     */
    private NoPointer() {
    }
}
