package unnamed;

/**
 * The code's name for the failure a generated enum converter raises on an unknown stored value.
 */
public final class Logger4 {

    private Logger4() {
    }

    public static void throwIllegalArgumentMessage(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgumentValue(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Kotlin's error(message): an IllegalStateException. */
    public static void logError(String message) {
        throw new IllegalStateException(message);
    }
}
