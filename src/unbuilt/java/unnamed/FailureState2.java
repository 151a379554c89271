package unnamed;

/**
 * Failure state whose resumption flag is updated atomically through its field offset.
 */
public final class FailureState2 extends CompletedWithError {
    /**
     * Looked up once at class load for atomic updates of _resumed$volatile.
     */
    public static final long RESUMED_OFFSET;

    // Accessed only through RESUMED_OFFSET.
    private volatile int _resumed$volatile;

    static {
        try {
            RESUMED_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(
                FailureState2.class.getDeclaredField("_resumed$volatile"));
        } catch (Throwable thrown) {
            // Rethrows the lookup failure unwrapped, so class initialization fails; sneakyThrow
            // never returns.
            throw sneakyThrow(thrown);
        }
    }

    public FailureState2(Throwable cause, boolean active) {
        super(cause, active);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
