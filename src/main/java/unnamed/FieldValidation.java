package unnamed;

/** {@link JsonRpcErrors}' size check under the name some structures use. */
public final class FieldValidation {
    private FieldValidation() {
    }

    public static void reportSizeMismatch(String field, long expected, int actual) {
        JsonRpcErrors.sizeMismatch(field, expected, actual);
    }
}
