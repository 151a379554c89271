package unnamed;

/**
 * The app's throw helpers: IllegalArgumentException or IllegalStateException with the message.
 */
public final class ErrorUtils {
    private ErrorUtils() {
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
