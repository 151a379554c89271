package unnamed;

/** Fails with IndexOutOfBoundsException, as Kotlin's array-range checks do. */
public final class RangeErrors {
    private RangeErrors() {
    }

    public static void fail(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
