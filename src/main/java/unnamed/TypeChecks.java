package unnamed;

/**
 * The app's throw helpers for values of the wrong kind: IllegalArgumentException with the message, or ClassCastException.
 */
public final class TypeChecks {
    private TypeChecks() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwCastFailure() {
        throw new ClassCastException();
    }
}
