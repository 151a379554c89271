package unnamed;

/**
 * Kotlin's failing checks under the code's name: o is error(message) (IllegalStateException), q is
 * the IllegalArgumentException of a failed require or an unknown enum name.
 */
public final class mf {
    private mf() {
    }

    public static void o(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalStateMessage(String message) {
        throw new IllegalStateException(message);
    }

    public static void q(String message) {
        throw new IllegalArgumentException(message);
    }
}
