package unnamed;

/** A list entry that does not agree with its owner or its neighbours (see {@link JsonRpcErrors}). */
public final class ProtocolErrors {
    private ProtocolErrors() {
    }

    public static void fail(String field, Object expected, Object actual) {
        JsonRpcErrors.mismatch(field, expected, actual);
    }
}
