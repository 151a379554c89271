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
}
