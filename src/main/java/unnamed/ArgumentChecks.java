package unnamed;

/**
 * The app's throw helpers for bad arguments (IllegalArgumentException) and one failed state check.
 */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void reportInvalidArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgumentMessage(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgumentValue(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalStateMessage(String message) {
        throw new IllegalStateException(message);
    }
}
