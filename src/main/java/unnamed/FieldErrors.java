package unnamed;

/** A wire structure's field that does not agree with its count. */
public final class FieldErrors {
    private FieldErrors() {
    }

    public static void lengthMismatch(String field, long expected, int actual) {
        JsonRpcErrors.lengthMismatch(field, expected, actual);
    }
}
