package unnamed;

/**
 * The app's throw helpers for bad arguments: each throws IllegalArgumentException with the message.
 */
public final class ArgChecks {
    private ArgChecks() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
